package unnamed;

/**
 * Stand-in for datatransport's NetworkConnectionInfo implementation: the network type and the
 * mobile subtype.
 */
public final class NetworkConnectionInfoImpl extends NetworkConnectionInfo {
    public final ConnectionNetworkType networkType;
    public final ConnectionMobileSubtype mobileSubtype;

    public NetworkConnectionInfoImpl(ConnectionNetworkType networkType,
            ConnectionMobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }
}
