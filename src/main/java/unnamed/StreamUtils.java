package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * kotlin's use{} ending under the name AppleAuthClient calls it by: closes the stream after a
 * failure, keeping the failure (Closeables.closeSuppressed).
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        Closeables.closeSuppressed(closeable, cause);
    }
}
