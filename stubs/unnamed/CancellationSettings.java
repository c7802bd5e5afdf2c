package unnamed;

/**
 * Stand-in for concurrent-futures' cancellation setting: whether each cancellation builds its own
 * cause instead of sharing one. It is off, so the shared causeless cancellations are used.
 */
public final class CancellationSettings {
    public static final boolean disableSharedInstances = false;

    private CancellationSettings() {
    }
}
