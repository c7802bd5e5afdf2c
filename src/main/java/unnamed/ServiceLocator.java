package unnamed;

import java.util.Set;

public interface ServiceLocator {
    default Object getService(Class cls) {
        return getInstance(n61.a(cls));
    }

    /**
     * Unlike the other lookups this uses findProvider, and a null provider throws.
     */
    default Set getSet(n61 key) {
        return (Set) findProvider(key).get();
    }

    default m51 getProvider(Class cls) {
        return findUnscopedProvider(n61.a(cls));
    }

    /**
     * Returns null when no unscoped provider exists.
     */
    default Object getInstance(n61 key) {
        m51 provider = findUnscopedProvider(key);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    m51 findProvider(n61 key);

    m51 findUnscopedProvider(n61 key);
}
