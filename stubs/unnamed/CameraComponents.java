package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Stand-in for camera-pipe's per-camera component of an active camera (ActiveCameraController): the
 * camera's id, the dispatcher its work runs on, and closing it.
 */
public final class CameraComponents {
    public final String camera;
    public final CoroutineDispatcher dispatcher;
    public boolean closed;

    public CameraComponents(String camera, CoroutineDispatcher dispatcher) {
        this.camera = camera;
        this.dispatcher = dispatcher;
    }

    public void close() {
        this.closed = true;
    }
}
