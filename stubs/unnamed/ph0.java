package unnamed;

/**
 * Stand-in for CameraX's threading checks, under its R8 name.
 */
public final class ph0 {
    private ph0() {
    }

    public static void d(Object value, boolean main) {
    }

    public static void c(Object value) {
    }
}
