package unnamed;

/**
 * Stand-in for camera-pipe's CameraStateOpened: the camera is open.
 */
public final class CameraStateOpened extends CameraState {
}
