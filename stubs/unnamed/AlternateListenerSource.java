package unnamed;

/**
 * Stand-in for a listener source of ActionDispatcher kind 8.
 */
public final class AlternateListenerSource implements ListenerSource {
}
