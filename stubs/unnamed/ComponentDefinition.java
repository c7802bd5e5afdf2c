package unnamed;

import java.util.Set;

/**
 * Stand-in for Firebase's component declaration: the factory that makes it, the dependencies
 * (Dependency) it may look up, and the event types it publishes.
 */
public final class ComponentDefinition {
    public final ComponentFactory factory;
    public final Set dependencies;
    public final Set publishers;

    public ComponentDefinition(ComponentFactory factory, Set dependencies, Set publishers) {
        this.factory = factory;
        this.dependencies = dependencies;
        this.publishers = publishers;
    }
}
