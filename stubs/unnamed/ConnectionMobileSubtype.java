package unnamed;

/**
 * Stand-in for datatransport's NetworkConnectionInfo.MobileSubtype; the encoder writes it as it
 * is.
 */
public final class ConnectionMobileSubtype {
}
