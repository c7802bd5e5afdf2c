package unnamed;

/**
 * Stand-in for CameraX's Logger, under its R8 name.
 */
public final class ib3 {
    private ib3() {
    }

    public static void a(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
