package unnamed;

/**
 * The public vendor links that arrived for Dart (BridgeHandler kind 13): events holds them (a
 * HandlerHolder over an EventQueue) until Dart drains them; closed once the activity is destroyed.
 */
public final class VendorIngress {
    public final HandlerHolder events;
    public volatile boolean closed;

    public VendorIngress(HandlerHolder events) {
        this.events = events;
    }

    // The channel Dart drains on (a CameraHub), cancelled by MainActivity on destroy.
    public Object job;
}
