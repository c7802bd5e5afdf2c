package unnamed;

/**
 * The range helpers of kotlin's ranges package that the app and the library copies call.
 */
public final class Ranges {
    private Ranges() {
    }

    // The ints from start up to end, end left out (kotlin's until).
    public static IndexRange between(int start, int end) {
        return new IndexRange(start, end - 1, 1);
    }

    // The value brought into [min, max] (kotlin's coerceIn).
    public static int of(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
