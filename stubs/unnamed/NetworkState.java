package unnamed;

/**
 * Stand-in for WorkManager's NetworkState as constraint controllers read it.
 */
public final class NetworkState {
    public final boolean isConnected;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isNotRoaming = isNotRoaming;
    }
}
