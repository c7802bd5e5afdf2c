package unnamed;

import java.util.Set;

/**
 * Stand-in for Firebase's restricted component container that a component's factory receives: it
 * records which keys the component declared and looks them up in the full container.
 */
public final class RestrictedServiceLocator implements ServiceLocator {
    public Set directKeys;
    public Set providerKeys;
    public Set setDirectKeys;
    public Set setProviderKeys;
    public ServiceLocator container;

    @Override
    public Provider findProvider(ComponentKey key) {
        return container.findProvider(key);
    }

    @Override
    public Provider findUnscopedProvider(ComponentKey key) {
        return container.findUnscopedProvider(key);
    }
}
