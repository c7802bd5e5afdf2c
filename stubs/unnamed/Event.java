package unnamed;

/**
 * Stand-in for the event a Listener is told of; only its type is used.
 */
public final class Event {
}
