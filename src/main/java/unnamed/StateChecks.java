package unnamed;

/**
 * kotlin's check(...) and error(...) as the app calls them: a failed state check throws
 * IllegalStateException with its message. Callers that still return after it do so only to satisfy
 * the compiler.
 */
public final class StateChecks {
    private StateChecks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
