/*
 * Holds one raw Comparator, chosen once during class initialization and then shared by every
 * caller through the static field.
 */
package unnamed;

import java.util.Comparator;
import java.util.Objects;

public abstract class ComparatorHolder {
    public static final Comparator COMPARATOR;

    static {
        // Prefer the nested UnsafeComparator when it can be loaded, else fall back.
        Comparator fallback;
        try {
            Object[] constants = Class.forName(ComparatorHolder.class.getName().concat("$UnsafeComparator")).getEnumConstants();
            // A class that is not an enum gives null here, and an enum with no constants fails on
            // index zero; both cases go to the fallback.
            Objects.requireNonNull(constants);
            fallback = (Comparator) constants[0];
        } catch (Throwable unused) {
            fallback = FallbackComparator.INSTANCE;
        }
        COMPARATOR = fallback;
    }
}
