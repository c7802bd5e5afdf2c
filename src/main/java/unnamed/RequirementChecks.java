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
}
