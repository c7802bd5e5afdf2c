package unnamed;

/**
 * Stand-in for a library listener that ActionDispatcher forwards to.
 */
public interface SourceListener {
    void onSource(ListenerSource source);
}
