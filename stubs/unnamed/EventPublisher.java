package unnamed;

/**
 * Stand-in for Firebase's event publisher interface, the component that a component with published
 * events depends on.
 */
public interface EventPublisher {
}
