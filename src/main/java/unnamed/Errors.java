package unnamed;

/** Throw helpers that the code calls in place of inline throws. */
public final class Errors {
    private Errors() {
    }

    // An illegal state, such as a coroutine frame resumed at an unknown point.
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    // A value of a type that the code cannot handle, such as an executor that can be neither closed nor
    // shut down.
    public static void throwUnsupportedType() {
        throw new UnsupportedOperationException();
    }

    // A call that was not allowed in the current state, such as a second provide().
    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
