package unnamed;

/**
 * Stand-in for a listener source of ActionDispatcher's default kind.
 */
public final class DefaultListenerSource implements ListenerSource {
}
