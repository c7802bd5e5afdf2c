package unnamed;

import kotlin.UninitializedPropertyAccessException;

/**
 * The shared equality helpers.
 */
public final class Equality {
    private Equality() {
    }

    // Null-safe equals: two nulls are equal.
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    // Null-safe equals under kotlin's Intrinsics name.
    public static boolean areEqual(Object first, Object second) {
        return equal(first, second);
    }

    // Null-safe equals as PublicLinksHandler calls it.
    public static boolean isEqual(Object first, Object second) {
        return equal(first, second);
    }

    // A lateinit property was read before it was set.
    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
