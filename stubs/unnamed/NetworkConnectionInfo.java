package unnamed;

/**
 * Stand-in for datatransport's NetworkConnectionInfo (its implementation is
 * NetworkConnectionInfoImpl).
 */
public abstract class NetworkConnectionInfo {
}
