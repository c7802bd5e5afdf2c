package unnamed;

/**
 * Stand-in for datatransport's ComplianceData implementation: the event's privacy context.
 */
public final class EventWrapper extends PrivacyEvent {
    public final Object context;

    public EventWrapper(Object context) {
        this.context = context;
    }
}
