package unnamed;

/**
 * Stand-in for datatransport's TransportContext: the backend's name and the priority.
 */
public final class TransportContext {
    public final String backendName;
    public final EventPriority priority;

    public TransportContext(String backendName, EventPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
