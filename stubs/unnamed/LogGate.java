package unnamed;

import android.util.Log;

/**
 * Stand-in for camera-pipe's log level check: whether tag logs at level (android.util.Log's levels).
 */
public final class LogGate {
    private LogGate() {
    }

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }
}
