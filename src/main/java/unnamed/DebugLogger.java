package unnamed;

import android.util.Log;

/**
 * The shared log gate: CameraX's copies (CaptureResultWaiter, DynamicRangeProfilesAdapter,
 * ResumeModeCoroutine) ask it before writing a log line; the app (DispatchTask, TaskRunnable2) logs
 * through it.
 */
public final class DebugLogger {
    private DebugLogger() {
    }

    // Whether lines of level (android.util.Log's levels, 3 = DEBUG) are written for tag.
    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    // A debug line for tag, when that level is written.
    public static void debug(String tag, String message) {
        if (isLoggable(Log.DEBUG, tag)) {
            Log.d(tag, message);
        }
    }
}
