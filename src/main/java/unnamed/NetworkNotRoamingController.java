package unnamed;

public final class NetworkNotRoamingController extends AvailabilityTracker {

    public final int constraintId;

    static {
        TaggedLogger.create("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(AvailabilityRegistry registry) {
        super(registry);
        registry.getClass();
        this.constraintId = 7;
    }

    @Override
    public final int getId() {
        return this.constraintId;
    }

    @Override
    public final boolean matchesNetworkState(WorkSpec workSpec) {
        // This controller tracks only specs whose required network type is 4.
        return workSpec.constraints.networkType == 4;
    }

    @Override
    public final boolean isEligible(Object value) {
        NetworkState networkState = (NetworkState) value;
        networkState.getClass();
        // True when the network is down or roaming. Only a connected, non-roaming state gives
        // false.
        return !networkState.isConnected || !networkState.isNotRoaming;
    }
}
