package unnamed;

/**
 * kotlin's isBlank under the name SharedAuthHost calls it by; PathUtils holds it.
 */
public final class Patterns {
    private Patterns() {
    }

    public static boolean isBlank(CharSequence text) {
        return PathUtils.isBlank(text);
    }
}
