package unnamed;

/**
 * Stand-in for camera-pipe's CameraState, the state of a camera device: CameraStateUnopened,
 * CameraStateOpened, CameraStateClosing or CameraStateClosed.
 */
public abstract class CameraState {
}
