package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlin.Lazy;

/**
 * CameraX's CameraX instance as its shutdown (BridgeHandler.attach) uses it: the scheduler thread, the
 * rotation tracker made on first use, the camera registry and the executor that completes shutdown.
 */
public final class CameraRuntime {
    public final ExecutorService scheduler;
    public final Lazy rotationTracker;
    public final CameraRegistry cameraRegistry;
    public final Executor executor;

    public CameraRuntime(ExecutorService scheduler, Lazy rotationTracker, CameraRegistry cameraRegistry,
            Executor executor) {
        this.scheduler = scheduler;
        this.rotationTracker = rotationTracker;
        this.cameraRegistry = cameraRegistry;
        this.executor = executor;
    }
}
