package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * kotlin's array and collection helpers (setOf, listOf, toCollection, joinToString) under the names
 * the app calls them by.
 */
public final class ListUtils {
    private ListUtils() {
    }

    // kotlin's setOf(vararg): the distinct items in their first-seen order.
    public static Set setOf(Object[] items) {
        return addAllTo(items, new LinkedHashSet());
    }

    // Another name for setOf.
    public static Set toSet(Object[] items) {
        return setOf(items);
    }

    // kotlin's listOf(vararg): a fixed-size list of the items in order.
    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }

    // kotlin's listOf(element): a list of the one item.
    public static List listOf(Object item) {
        return java.util.Collections.singletonList(item);
    }

    // kotlin's toCollection: adds every item to destination and returns it.
    public static <C extends Collection> C addAllTo(Object[] items, C destination) {
        destination.addAll(Arrays.asList(items));
        return destination;
    }

    // kotlin's ByteArray.joinToString(separator, transform = ...): each byte through transform, with
    // separator between. defaults is kotlin's mask of the arguments left at their defaults.
    public static String joinToString(byte[] bytes, CharSequence separator, Function1 transform, int defaults) {
        ArrayList items = new ArrayList(bytes.length);
        for (byte b : bytes) {
            items.add(b);
        }
        return SetConversions.joinToString(items, separator, null, null, transform, defaults);
    }

    // kotlin's throwIndexOverflow: an index passed Int.MAX_VALUE while counting.
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
