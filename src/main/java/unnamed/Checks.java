package unnamed;

import java.io.IOException;

/**
 * The shared precondition helpers that the code calls in place of inline throws. Each one throws;
 * callers that still return after it do so only to satisfy the compiler.
 */
public final class Checks {
    private Checks() {
    }

    // Firebase's version extractor (ActionDispatcher, kinds 21 to 23) reads which value it extracts.
    public int kind;

    // A failed argument check.
    public static void fail() {
        throw new IllegalArgumentException();
    }

    // A failed state check ("Check failed." and the app's own messages).
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    // An illegal state reported by name, as Kotlin's error(...) does.
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    // An index outside its list.
    public static void failIndex(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    // A read or copy that came up short.
    public static void ioFailure(String message) throws IOException {
        throw new IOException(message);
    }

    // Play services' Preconditions.checkState: message when the state is false.
    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
