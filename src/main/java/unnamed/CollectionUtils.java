package unnamed;

import java.util.Collection;

/**
 * Collection helpers of kotlin's standard library that the code calls. The app (BridgeHandler,
 * ModelStore, PhotoUploadManager) calls this class too; the member here is the one
 * BackgroundTaskCoroutine (a CameraX library copy) calls.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    // The size of items when it is a collection, else 10 (kotlin's collectionSizeOrDefault).
    public static int sizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }

    // kotlin's toList: the items in a new list, in order.
    public static java.util.List toList(Iterable items) {
        java.util.ArrayList list = new java.util.ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    // kotlin's toSet: the distinct items in their first-seen order.
    public static java.util.Set toSet(Iterable items) {
        java.util.LinkedHashSet set = new java.util.LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }

    // kotlin's intersect: the distinct items of first that other holds too.
    public static java.util.Set intersect(Iterable first, Iterable other) {
        java.util.Set set = toSet(first);
        set.retainAll(toSet(other));
        return set;
    }

    // kotlin's listOf(vararg): the items as a read-only list.
    public static java.util.List listOf(Object[] items) {
        return java.util.Collections.unmodifiableList(java.util.Arrays.asList(items));
    }
}
