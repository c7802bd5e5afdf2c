package unnamed;

/**
 * kotlin's require(...) as the app calls it: a failed requirement throws IllegalArgumentException.
 * Callers that still return after it do so only to satisfy the compiler.
 */
public final class Requirements {
    private Requirements() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
