/*
 * Records why a cancellation happened, with its cause and whether an interrupt caused it; two
 * shared causeless instances are built once at class load, or left null when
 * CancellationSettings.disableSharedInstances is set.
 */
package unnamed;

public final class Cancellation {
    public static Cancellation CAUSELESS_CANCELLED;
    public static Cancellation CAUSELESS_INTERRUPTED;
    public final boolean wasInterrupted;
    public final Throwable cause;

    static {
        // Shared instances are only created when the settings allow them.
        if (CancellationSettings.disableSharedInstances) {
            // Both shared fields then stay null, so readers of them must handle null.
            CAUSELESS_CANCELLED = null;
            CAUSELESS_INTERRUPTED = null;
        } else {
            CAUSELESS_CANCELLED = new Cancellation(null, false);
            CAUSELESS_INTERRUPTED = new Cancellation(null, true);
        }
    }

    public Cancellation(Throwable cause, boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
        this.cause = cause;
    }
}
