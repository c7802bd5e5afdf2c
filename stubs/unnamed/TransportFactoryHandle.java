package unnamed;

/**
 * Stand-in for datatransport's TransportFactory: makes transports to one destination.
 */
public final class TransportFactoryHandle {
    public final Encodings destination;

    public TransportFactoryHandle(Encodings destination) {
        this.destination = destination;
    }

    public TransportSender getTransport() {
        return new TransportSender();
    }
}
