package unnamed;

import kotlin.collections.MapsKt;

/**
 * kotlin's mapCapacity: the initial capacity of a hash map that holds the given number of entries
 * without resizing.
 */
public final class MapSizing {
    private MapSizing() {
    }

    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
