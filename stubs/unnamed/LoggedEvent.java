package unnamed;

/**
 * Stand-in for an ML Kit logging event: its client key (zero sends it at very-low priority) and
 * its encoded payload.
 */
public final class LoggedEvent {
    public final int clientKey;
    public final byte[] payload;

    public LoggedEvent(int clientKey, byte[] payload) {
        this.clientKey = clientKey;
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
