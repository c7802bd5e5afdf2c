package unnamed;

/**
 * Stand-in for the hash step kotlin's data classes take for a value-class long property
 * (ExtensionRequestFailure): the value's hash added to the hash so far, times multiplier.
 */
public final class Hashing {
    private Hashing() {
    }

    public static int combine(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }
}
