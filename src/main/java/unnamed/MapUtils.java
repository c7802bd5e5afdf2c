package unnamed;

import java.util.Map;

/**
 * kotlin's map helpers (mapOf, mapCapacity, getValue, toMap) under the name the app calls them by;
 * MapsKt holds them.
 */
public final class MapUtils {
    private MapUtils() {
    }

    // kotlin's mapOf(vararg pairs): the pairs in order.
    public static Map mapOf(KeyValuePair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    // The capacity a LinkedHashMap needs to hold size entries without growing.
    public static int mapCapacity(int size) {
        return MapsKt.mapCapacity(size);
    }

    // kotlin's getValue: the value under key; a missing key throws NoSuchElementException.
    public static Object getOrFail(String key, Map map) {
        return MapsKt.getOrFail(key, map);
    }

    // kotlin's toMap(): a read-only copy.
    public static Map copyOf(Map map) {
        return MapsKt.copyOrSingleton(map);
    }

    public static Map copyOrSingleton(Map map) {
        return MapsKt.copyOrSingleton(map);
    }
}
