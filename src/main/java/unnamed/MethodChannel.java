package unnamed;

/**
 * One name for several roles (R8 merged them):
 * - a method channel (messenger, name): Flutter's MethodChannel, whose handler takes Dart's calls and
 *   through which the host calls Dart;
 * - a holder of up to three values under a kind: kind 24 is the telemetry ProtobufEncoder (object
 *   encoders, value encoders, fallback encoder), kind 21 the default entry, kind 5 a pending
 *   transaction, kind 0 MainActivity's link sink (the channel it feeds, the RecentUrlList).
 */
public final class MethodChannel {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.kind = -1;
        this.primary = null;
        this.secondary = null;
        this.tertiary = null;
        this.messenger = messenger;
        this.name = name;
    }

    public MethodChannel(int kind, Object primary, Object secondary, Object tertiary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.messenger = null;
        this.name = null;
    }

    // Channel role: sets (or, with null, clears) the handler of Dart's calls on this channel.
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    // Channel role: calls a method on the Dart side; the reply, if any, reaches callback.
    public void invokeMethod(String method, Object arguments, Callback callback) {
        messenger.invokeMethod(name, method, arguments, callback);
    }

    // Job role (cancelled on teardown): a channel stops taking Dart's calls, its handler cleared;
    // the holder roles keep nothing to cancel. The cause is not used.
    public void cancel(Object cause) {
        if (messenger != null) {
            setMethodCallHandler(null);
        }
    }
}
