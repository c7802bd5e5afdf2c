package unnamed;

/**
 * Stand-in for the release step of a camera backend's shutdown (BackgroundTaskCoroutine kind 2).
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    // Releases handle by closing it.
    public static void release(AutoCloseable handle) throws Exception {
        handle.close();
    }
}
