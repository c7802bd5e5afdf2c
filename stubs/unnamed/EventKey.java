package unnamed;

/**
 * Stand-in for the Firebase event type that ListenerRegistry2 registers its listeners under.
 */
public final class EventKey {
}
