package unnamed;

import android.util.Log;

/** CameraX's Logger: debug messages under the given tag. */
public final class CameraLog {
    private CameraLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
