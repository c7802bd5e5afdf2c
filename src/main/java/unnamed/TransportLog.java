/*
 * Logs under "TRuntime."-prefixed tags: errors always, debug lines only when the full tag is
 * loggable.
 */
package unnamed;

import android.util.Log;

/** datatransport's log helper: tags are prefixed with "TRuntime.". */
public final class TransportLog {
    private TransportLog() {
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e("TRuntime.".concat(tag), message, error);
    }

    // 3 is Log.DEBUG.
    public static void debug(String tag, String format, Object argument) {
        String fullTag = "TRuntime.".concat(tag);
        // The check comes first so a quiet tag skips the formatting.
        if (Log.isLoggable(fullTag, 3)) {
            Log.d(fullTag, String.format(format, argument));
        }
    }
}
