package unnamed;

/** Receives an event from an event source. */
public interface EventHandler {
    void onEvent(SourceEvent event);
}
