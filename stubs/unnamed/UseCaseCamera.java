package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Lazy;

/**
 * Stand-in for camera-pipe-integration's UseCaseCamera as its close (BackgroundTaskCoroutine kind 15)
 * reads it: the executor it shuts down once, and its surface manager, made when first read.
 */
public final class UseCaseCamera {
    public final ExecutorHolder executorHolder;
    public final Lazy<UseCaseSurfaceManager> surfaceManager;

    public UseCaseCamera(ExecutorHolder executorHolder, Lazy<UseCaseSurfaceManager> surfaceManager) {
        this.executorHolder = executorHolder;
        this.surfaceManager = surfaceManager;
    }

    /**
     * The camera's executor, and the guard that lets only the first close shut it down.
     */
    public static final class ExecutorHolder {
        public final CloseGuard closeGuard = new CloseGuard();
        public final Executor executor;

        public ExecutorHolder(Executor executor) {
            this.executor = executor;
        }

        public Executor executor() {
            return this.executor;
        }
    }

    /**
     * Closed once: only the first tryClose returns true.
     */
    public static final class CloseGuard {
        public final AtomicBoolean closed = new AtomicBoolean();

        public boolean tryClose() {
            return this.closed.compareAndSet(false, true);
        }
    }
}
