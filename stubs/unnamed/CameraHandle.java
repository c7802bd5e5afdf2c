package unnamed;

import kotlinx.coroutines.flow.Flow;

/**
 * Stand-in for a camera-pipe camera being opened (BackgroundTaskCoroutine kind 4): the flow of its
 * CameraState values, and release, which gives the camera up.
 */
public final class CameraHandle {
    public final Flow cameraStates;
    public boolean released;

    public CameraHandle(Flow cameraStates) {
        this.cameraStates = cameraStates;
    }

    public void release() {
        this.released = true;
    }
}
