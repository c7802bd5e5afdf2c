package unnamed;

/**
 * Stand-in for an observer object whose KeyAnnotation-marked methods receive lifecycle events;
 * only its type is used.
 */
public interface ObserverTarget {
}
