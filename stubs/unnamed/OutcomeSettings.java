package unnamed;

/**
 * Stand-in for concurrent-futures' cancellation setting: whether each cancellation builds its own
 * cause instead of sharing one. It is off, so the shared outcomes are used.
 */
public final class OutcomeSettings {
    public static final boolean disableSharedInstances = false;

    private OutcomeSettings() {
    }
}
