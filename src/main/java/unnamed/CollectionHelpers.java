package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * kotlin's collection helpers (toList, plus, joinToString) under the name SharedAuthHost calls them
 * by; SetConversions holds them.
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static List toList(Collection items) {
        return SetConversions.toList(items);
    }

    public static List plus(List first, List second) {
        return SetConversions.plus(first, second);
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int defaults) {
        return SetConversions.joinToString(items, separator, prefix, postfix, transform, defaults);
    }
}
