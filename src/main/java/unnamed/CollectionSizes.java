package unnamed;

import java.util.Collection;

/**
 * The initial capacity kotlin's collection builders take from what they copy
 * (collectionSizeOrDefault): the size of a collection, else 10 (an IndexRange too).
 */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeOrDefault(Object items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
