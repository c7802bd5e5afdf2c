package unnamed;

/**
 * Stand-in for kotlin's failed-cast throw as TwoArgumentLambda's thread-context fold calls it: a
 * value of the wrong type was met.
 */
public final class CastFailure {
    private CastFailure() {
    }

    public static void raise() {
        throw new ClassCastException();
    }
}
