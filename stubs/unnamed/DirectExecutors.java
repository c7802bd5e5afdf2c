package unnamed;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's direct executor as BackgroundTaskCoroutine (kind 16) asks for it: runs each
 * task at once on the calling thread.
 */
public final class DirectExecutors {
    private DirectExecutors() {
    }

    public static Executor get() {
        return CameraXExecutors.directExecutor();
    }
}
