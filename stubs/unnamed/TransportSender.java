package unnamed;

/**
 * Stand-in for datatransport's Transport. No telemetry backend is reachable from here, so it drops
 * what it is sent.
 */
public final class TransportSender {
    // Drops the event.
    public void send(OutgoingEvent event) {
    }
}
