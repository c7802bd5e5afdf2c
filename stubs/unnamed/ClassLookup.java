package unnamed;

/**
 * Stand-in for Kotlin's class lookup (Reflection.getOrCreateKotlinClass) as CacheProvider uses it:
 * the class itself, whose name is read.
 */
public final class ClassLookup {
    private ClassLookup() {
    }

    public static Class of(Class type) {
        return type;
    }
}
