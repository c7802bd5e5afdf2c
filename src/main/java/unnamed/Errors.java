package unnamed;

/** Throw helpers that the code calls in place of inline throws. */
public final class Errors {
    private Errors() {
    }

    // An illegal state, such as a coroutine frame resumed at an unknown point.
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
