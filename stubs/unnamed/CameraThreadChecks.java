package unnamed;

/**
 * Stand-in for CameraX's threading checks.
 */
public final class CameraThreadChecks {
    private CameraThreadChecks() {
    }

    public static void d(Object value, boolean main) {
    }

    public static void c(Object value) {
    }
}
