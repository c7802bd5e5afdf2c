package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The text helpers of kotlin's text package that the app calls on names, ids, paths and URLs
 * (trim, isBlank, split, contains, file-name extensions).
 */
public final class PathUtils {
    private PathUtils() {
    }

    // kotlin's isBlank: empty or only whitespace.
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i)) && !Character.isSpaceChar(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // kotlin's trim(): the text without leading and trailing whitespace.
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && (Character.isWhitespace(text.charAt(start)) || Character.isSpaceChar(text.charAt(start)))) {
            start++;
        }
        while (end > start && (Character.isWhitespace(text.charAt(end - 1)) || Character.isSpaceChar(text.charAt(end - 1)))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    // kotlin's trim(vararg chars): the text without leading and trailing chars from the set.
    public static String stripChars(String text, String chars) {
        int start = 0;
        int end = text.length();
        while (start < end && chars.indexOf(text.charAt(start)) >= 0) {
            start++;
        }
        while (end > start && chars.indexOf(text.charAt(end - 1)) >= 0) {
            end--;
        }
        return text.substring(start, end);
    }

    // A file name without its last extension (kotlin's substringBeforeLast(".")); a name without
    // a dot is returned as it is.
    public static String stripExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    // Null-safe equality of two ids.
    public static boolean sameId(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    // Null-safe equality ignoring case (kotlin's equals(ignoreCase = true)), as URL schemes compare.
    public static boolean sameText(String first, String second) {
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }

    // Null-safe, case-sensitive equality.
    public static boolean equalsNullSafe(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean contains(CharSequence text, CharSequence part) {
        return text.toString().contains(part);
    }

    public static boolean containsChar(CharSequence text, char c) {
        return text.toString().indexOf(c) >= 0;
    }

    // kotlin's split(vararg delimiters): the parts between any of the delimiter chars, empty parts
    // kept. defaults is kotlin's mask of the arguments left at their defaults (ignoreCase false, no
    // limit), which this always uses; with no delimiter the whole text is the only part.
    public static List<String> split(CharSequence text, char[] delimiters, int defaults) {
        List<String> parts = new ArrayList<>();
        String value = text.toString();
        int start = 0;
        for (int i = 0; i < value.length(); i++) {
            for (char delimiter : delimiters) {
                if (value.charAt(i) == delimiter) {
                    parts.add(value.substring(start, i));
                    start = i + 1;
                    break;
                }
            }
        }
        parts.add(value.substring(start));
        return parts;
    }
}
