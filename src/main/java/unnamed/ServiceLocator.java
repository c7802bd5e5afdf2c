package unnamed;

import java.util.Set;

public interface ServiceLocator {
    default Object getService(Class cls) {
        return getInstance(ComponentKey.of(cls));
    }

    /**
     * Unlike the other lookups this uses findProvider, and a null provider throws.
     */
    default Set getSet(ComponentKey key) {
        return (Set) findProvider(key).get();
    }

    default Provider getProvider(Class cls) {
        return findUnscopedProvider(ComponentKey.of(cls));
    }

    /**
     * Returns null when no unscoped provider exists.
     */
    default Object getInstance(ComponentKey key) {
        Provider provider = findUnscopedProvider(key);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    Provider findProvider(ComponentKey key);

    Provider findUnscopedProvider(ComponentKey key);

    // Firebase Messaging role (BridgeHandler kind 27): asks for the registration again once the cached
    // installation was dropped. No messaging RPC is registered here, so the retry is a task that failed
    // with SERVICE_NOT_AVAILABLE.
    default SegmentationSingle retry() {
        SegmentationSingle task = new SegmentationSingle();
        task.complete = true;
        task.exception = new java.io.IOException("SERVICE_NOT_AVAILABLE");
        return task;
    }
}
