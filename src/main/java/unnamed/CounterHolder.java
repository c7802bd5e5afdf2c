package unnamed;

import android.util.Log;

/**
 * One name for several roles; here, the Play Core logger that reports under one tag. It also plays
 * WorkManager's WorkConstraintsTracker over the constraint trackers in value (ConstraintsCommandHandler).
 */
public final class CounterHolder {
    public final String tag;
    public Object value;

    public CounterHolder(String tag) {
        this.tag = tag;
    }

    // The constraints tracker over trackers; it has no tag.
    public CounterHolder(Object trackers) {
        this.tag = null;
        this.value = trackers;
    }

    // The app's Credential Manager (CredentialManagerClient, kind 5): it keeps the application
    // context its provider lookups run with.
    public CounterHolder(int kind, Object value) {
        this.tag = null;
        this.value = value;
    }

    // Logs a warning with its cause.
    public void warn(Throwable cause, String message) {
        Log.w(tag, message, cause);
    }
}
