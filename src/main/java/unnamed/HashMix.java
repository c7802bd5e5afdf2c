package unnamed;

/**
 * The steps of a data class's hashCode that R8 outlined: the running hash plus the next field's hash,
 * times the factor.
 */
public final class HashMix {
    private HashMix() {
    }

    public static int mixLong(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int mixInt(int value, int hash, int factor) {
        return (hash + value) * factor;
    }

    // The step for a string field: the running hash plus the string's hash, times the factor.
    public static int mixString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }
}
