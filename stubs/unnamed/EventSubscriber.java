package unnamed;

/**
 * Stand-in for Firebase's event subscriber interface.
 */
public interface EventSubscriber {
}
