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
}
