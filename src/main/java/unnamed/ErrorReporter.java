package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * One name for two roles: a method call that Dart makes on a channel (Flutter's MethodCall: the
 * method name and its arguments), and the ML Kit telemetry object whose lastErrorTime CallbackAdapter
 * (kind 0) sets when a task fails.
 */
public final class ErrorReporter {
    public final AtomicLong lastErrorTime = new AtomicLong();
    public final Object method;
    public final Object arguments;

    public ErrorReporter() {
        this(null, null);
    }

    public ErrorReporter(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    // A failed argument check (DynamicRangeProfilesAdapter, CameraX): the message is followed by the value.
    public static void report(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }
}
