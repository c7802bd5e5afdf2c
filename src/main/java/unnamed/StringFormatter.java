package unnamed;

/** The shared string-building helpers that toString and message code call. */
public final class StringFormatter {
    private StringFormatter() {
    }

    // Appends the value and the closing text, and returns the whole string.
    public static String appendClose(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
