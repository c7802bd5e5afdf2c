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
}
