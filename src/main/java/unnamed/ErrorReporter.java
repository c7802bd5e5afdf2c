package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Here it plays the ML Kit telemetry object whose lastErrorTime CallbackAdapter (kind 0) sets when
 * a task fails.
 */
public final class ErrorReporter {
    public final AtomicLong lastErrorTime = new AtomicLong();

    // A failed argument check (DynamicRangeProfilesAdapter, CameraX): the message is followed by the value.
    public static void report(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }
}
