package unnamed;

/**
 * Stand-in for CameraX's Futures helpers: nonCancellationPropagating(future) hands the future on.
 */
public final class CameraFutures {
    private CameraFutures() {
    }

    public static CameraFuture nonCancellationPropagating(CameraFuture future) {
        return future;
    }
}
