package unnamed;

/**
 * Stand-in for Firebase's component factory: makes a component's instance from the container it
 * may look its dependencies up in.
 */
public interface ComponentFactory {
    Object create(ServiceLocator container);
}
