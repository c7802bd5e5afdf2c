package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * The closing helpers of kotlin's use blocks that the app and the library copies call.
 */
public final class Closeables {
    private Closeables() {
    }

    // Closes after a block; when the block failed with cause, a failure to close is added to cause instead
    // of replacing it (kotlin's closeFinally).
    public static void closeSuppressed(Closeable closeable, Throwable cause) throws IOException {
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
