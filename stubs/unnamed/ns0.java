package unnamed;

/**
 * Stand-in for Guava's ListenableFuture as CameraX returns it, under its R8 name.
 */
public interface ns0 {
}
