package unnamed;

import android.os.HandlerThread;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A camera scanning session run on its own handler thread (TaskRunnable kind 9 closes it): its frame
 * sources, the thread and the executor over it.
 */
public final class ScannerSession {
    public final Sources sources;
    public final HandlerThread handlerThread;
    public final Executor executor;

    public ScannerSession(Sources sources, HandlerThread handlerThread, Executor executor) {
        this.sources = sources;
        this.handlerThread = handlerThread;
        this.executor = executor;
    }

    // What the session reads frames and camera ids from; closed once.
    public static final class Sources {
        public final AtomicBoolean closed = new AtomicBoolean();
        public final FrameAnalyzer analyzer;
        public final PipePresenceSource presenceSource;
        // A LazyValue of the CameraManagerHandle.
        public final LazyValue cameraManager;

        public Sources(FrameAnalyzer analyzer, PipePresenceSource presenceSource, LazyValue cameraManager) {
            this.analyzer = analyzer;
            this.presenceSource = presenceSource;
            this.cameraManager = cameraManager;
        }
    }
}
