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
}
