package unnamed;

/**
 * The shared string-building helpers that toString and message code call.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    // Appends the value and the closing text, and returns the whole string.
    public static String appendClose(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    // Two labelled ints, e.g. "index: 3, size: 2" for a bad list index.
    public static String format(int first, int second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }

    // The parts joined in order (kotlin's string templates and plus).
    public static String concat(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            text.append(part);
        }
        return text.toString();
    }

    // One step of a data class's hashCode: (hash + the long's hash) times factor.
    public static int mixLongHash(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
