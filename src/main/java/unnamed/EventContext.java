package unnamed;

/**
 * datatransport's TransportContext: the name of the backend an event goes to (DispatchTask kind 14).
 */
public final class EventContext {
    public final String backendName;

    public EventContext(String backendName) {
        this.backendName = backendName;
    }
}
