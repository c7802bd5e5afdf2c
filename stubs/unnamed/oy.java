package unnamed;

/**
 * Stand-in for credentials-play-services-auth's cancellation check, under its R8 name: a(signal) tells whether the request was cancelled.
 */
public final class oy {
    private oy() {
    }

    public static boolean a(android.os.CancellationSignal signal) {
        return signal != null && signal.isCanceled();
    }
}
