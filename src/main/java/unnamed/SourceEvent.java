package unnamed;

/** An event that an event source hands to its handler (BridgeHandler.onEvent). */
public final class SourceEvent {
}
