package unnamed;

/**
 * Stand-in for CameraX's AsyncFunction (a future-chain transform).
 */
public interface AsyncFunction {
    CameraFuture apply(Object input);
}
