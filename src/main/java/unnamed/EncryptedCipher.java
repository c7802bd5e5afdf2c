package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Here it plays the Play services telemetry object whose counter CallbackAdapter (kinds other than
 * 0) sets when a task fails.
 */
public final class EncryptedCipher {
    public final AtomicLong counter = new AtomicLong();
}
