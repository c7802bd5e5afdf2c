package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * kotlin's array helpers (joinToString, toSet) under the name SharedAuthHost and PublicLinksHandler
 * call them by; ListUtils holds them.
 */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    public static String joinToString(byte[] bytes, CharSequence separator, Function1 transform, int defaults) {
        return ListUtils.joinToString(bytes, separator, transform, defaults);
    }

    public static Set toSet(Object[] items) {
        return ListUtils.toSet(items);
    }
}
