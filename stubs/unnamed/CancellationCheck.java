package unnamed;

/**
 * Stand-in for credentials-play-services-auth's cancellation check: isCancelled(signal) tells whether the request was cancelled.
 */
public final class CancellationCheck {
    private CancellationCheck() {
    }

    public static boolean isCancelled(android.os.CancellationSignal signal) {
        return signal != null && signal.isCanceled();
    }
}
