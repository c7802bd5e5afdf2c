package unnamed;

import android.util.Log;

/**
 * Stand-in for WorkManager's Logger: a shared logger that writes debug lines only when its
 * minimum level allows, and the tags its classes log under.
 */
public final class TaggedLogger {
    private static final TaggedLogger INSTANCE = new TaggedLogger(Log.INFO);

    // The lowest android.util.Log level that is written.
    public final int minimumLevel;

    public TaggedLogger(int minimumLevel) {
        this.minimumLevel = minimumLevel;
    }

    public static TaggedLogger getInstance() {
        return INSTANCE;
    }

    // The tag a WorkManager class logs under: its name.
    public static String create(String name) {
        return name;
    }

    public void forDebug(String tag, String message) {
        if (minimumLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }
}
