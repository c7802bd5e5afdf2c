package unnamed;

/**
 * Stand-in for camera-pipe's CameraStateUnopened: the camera has not been opened yet.
 */
public final class CameraStateUnopened extends CameraState {
}
