package unnamed;

import java.util.Set;

/**
 * Stand-in for Firebase's restricted component container that a component's factory receives: it
 * records which keys the component declared and looks them up in the full container.
 */
public final class RestrictedServiceLocator implements ServiceLocator {
    public Set required;
    public Set lazy;
    public Set optional;
    public Set optionalLazy;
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
