package unnamed;

/**
 * The shared argument-check throwers that the code calls in place of inline throws. Each one throws;
 * callers that still throw after it do so only to satisfy the compiler.
 */
public final class RequirementChecks {
    private RequirementChecks() {
    }

    // A failed argument check with its message.
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    // A required value that was null.
    public static void failNull(String message) {
        throw new NullPointerException(message);
    }

    // A failure of a lookup, reported with its cause.
    public static void failWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
