package unnamed;

/**
 * datatransport's CCT backend settings as its upload (BridgeHandler.postRequest) reads them: the read
 * timeout in milliseconds and the encoder of the log batch.
 */
public final class TransportConfig {
    public final int readTimeout;
    public final DataEncoder encoder;

    public TransportConfig(int readTimeout, DataEncoder encoder) {
        this.readTimeout = readTimeout;
        this.encoder = encoder;
    }
}
