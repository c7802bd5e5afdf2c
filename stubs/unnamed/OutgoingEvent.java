package unnamed;

/**
 * Stand-in for datatransport's Event: the payload, its priority, and the product data (none from
 * ML Kit).
 */
public final class OutgoingEvent {
    public final byte[] payload;
    public final EventPriority priority;
    public final Object productData;

    public OutgoingEvent(byte[] payload, EventPriority priority, Object productData) {
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }
}
