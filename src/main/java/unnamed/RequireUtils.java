package unnamed;

/**
 * kotlin's require(...) under the name AppleAuthClient calls it by: a failed requirement throws
 * IllegalArgumentException (Require.fail).
 */
public final class RequireUtils {
    private RequireUtils() {
    }

    public static void fail(String message) {
        Require.fail(message);
    }
}
