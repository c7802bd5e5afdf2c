package unnamed;

/**
 * Stand-in for the outcome of opening a camera (BackgroundTaskCoroutine kind 4), an R8-merged class:
 * kind 2 holds the opened camera, kind 1 the cause of the failure.
 */
public final class OpenResult {
    public final CameraHandle camera;
    public final Throwable cause;
    public final int kind;

    public OpenResult(CameraHandle camera, Throwable cause, int kind) {
        this.camera = camera;
        this.cause = cause;
        this.kind = kind;
    }
}
