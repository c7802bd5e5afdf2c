package unnamed;

/**
 * Stand-in for Guava's ListenableFuture as CameraX returns it.
 */
public interface CameraFuture {
}
