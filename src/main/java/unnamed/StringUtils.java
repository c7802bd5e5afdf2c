package unnamed;

/** The prefix and substring helpers of kotlin's text package that the app calls. */
public final class StringUtils {
    private StringUtils() {
    }

    // kotlin's startsWith(prefix, ignoreCase).
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    // kotlin's removePrefix: the text without prefix when it starts with it, else the text.
    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    // kotlin's substringAfterLast(delimiter): the part after the last delimiter, or the whole text.
    public static String substringAfterLast(String text, char delimiter) {
        int index = text.lastIndexOf(delimiter);
        return index < 0 ? text : text.substring(index + 1);
    }
}
