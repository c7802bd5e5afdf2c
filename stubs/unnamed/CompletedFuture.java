package unnamed;

/**
 * Stand-in for CameraX's immediate future (kind 1 failed with the exception).
 */
public final class CompletedFuture implements CameraFuture {
    public final int kind;
    public final Exception exception;

    public CompletedFuture(int kind, Exception exception) {
        this.kind = kind;
        this.exception = exception;
    }
}
