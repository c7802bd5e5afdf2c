package unnamed;

import kotlin.UninitializedPropertyAccessException;

/**
 * The shared equality helpers.
 */
public final class Equality {
    private Equality() {
    }

    // Null-safe equals (kotlin's Intrinsics.areEqual): two nulls are equal.
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    // A lateinit property was read before it was set.
    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
