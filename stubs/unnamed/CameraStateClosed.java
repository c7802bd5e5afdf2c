package unnamed;

/**
 * Stand-in for camera-pipe's CameraStateClosed: the camera is closed, for cause (null when there was
 * no failure).
 */
public final class CameraStateClosed extends CameraState {
    public final Throwable cause;

    public CameraStateClosed(Throwable cause) {
        this.cause = cause;
    }
}
