package unnamed;

/**
 * Stand-in for kotlin's Result helpers: a failure is held as a FailureResult, a success as the value
 * itself.
 */
public final class Results {
    private Results() {
    }

    // The failure's exception, or null for a success.
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof FailureResult ? ((FailureResult) result).error : null;
    }

    public static Object success(Object value) {
        return value;
    }
}
