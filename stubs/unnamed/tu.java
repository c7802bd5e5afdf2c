package unnamed;

/**
 * Stand-in for CameraX's AsyncFunction (a future-chain transform), under its R8 name.
 */
public interface tu {
    ns0 apply(Object input);
}
