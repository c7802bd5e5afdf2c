package unnamed;

import java.util.Map;

/**
 * kotlin's map helpers (mapOf, toMap, plus) under the name the app calls them by; MapsKt holds them.
 */
public final class MapHelpers {
    private MapHelpers() {
    }

    // kotlin's mapOf(vararg pairs): the pairs in order.
    public static Map mapOf(KeyValuePair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    // kotlin's toMap(): a read-only copy.
    public static Map copyOf(Map map) {
        return MapsKt.copyOrSingleton(map);
    }

    // kotlin's Map.plus(Map): map's entries, then other's over them.
    public static Map plus(Map map, Map other) {
        return MapsKt.plusMap(map, other);
    }
}
