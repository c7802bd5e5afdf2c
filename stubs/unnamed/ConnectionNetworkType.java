package unnamed;

/**
 * Stand-in for datatransport's NetworkConnectionInfo.NetworkType; the encoder writes it as it is.
 */
public final class ConnectionNetworkType {
}
