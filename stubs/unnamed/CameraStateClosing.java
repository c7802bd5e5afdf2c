package unnamed;

/**
 * Stand-in for camera-pipe's CameraStateClosing: the camera is closing, for cause (null when there
 * was no failure).
 */
public final class CameraStateClosing extends CameraState {
    public final Throwable cause;

    public CameraStateClosing(Throwable cause) {
        this.cause = cause;
    }
}
