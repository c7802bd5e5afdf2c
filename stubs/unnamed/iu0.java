package unnamed;

/**
 * Stand-in for CameraX's Futures helpers, under its R8 name: d(future) hands the future on.
 */
public final class iu0 {
    private iu0() {
    }

    public static ns0 d(ns0 future) {
        return future;
    }
}
