package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Here it plays the Play services telemetry object whose counter CallbackAdapter (kinds other than
 * 0) sets when a task fails.
 */
public final class EncryptedCipher {
    public final AtomicLong counter = new AtomicLong();
    // It also plays emoji2's EmojiProcessor (StateObserver): the loaded metadata, the span factory
    // and the config options it works with.
    public CameraSession metadata;
    public CaseFunction spanFactory;
    public Object options;

    public EncryptedCipher() {
    }

    public EncryptedCipher(CameraSession metadata, CaseFunction spanFactory, Object options) {
        this.metadata = metadata;
        this.spanFactory = spanFactory;
        this.options = options;
    }
}
