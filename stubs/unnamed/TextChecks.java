package unnamed;

/**
 * Stand-in for the string check ML Kit's transformer calls: null or empty.
 */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
