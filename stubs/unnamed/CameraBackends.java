package unnamed;

import java.util.Map;

/**
 * Stand-in for camera-pipe's CameraBackends as BackgroundTaskCoroutine (kind 2) shuts them down: the
 * camera backends by id.
 */
public final class CameraBackends {
    public final Map<String, Camera2Backend> backends;

    public CameraBackends(Map<String, Camera2Backend> backends) {
        this.backends = backends;
    }
}
