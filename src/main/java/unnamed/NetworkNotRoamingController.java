/*
 * Constraint controller with id 7 that applies to work specs whose network type is 4. It reports a
 * state as constrained unless the network is both connected and not roaming.
 */
package unnamed;

public final class NetworkNotRoamingController extends ConstraintController {

    public final int constraintId;

    static {
        TaggedLogger.create("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(ConstraintTracker registry) {
        super(registry);
        registry.getClass();
        this.constraintId = 7;
    }

    @Override
    public final int getId() {
        return this.constraintId;
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.networkType == 4;
    }

    @Override
    public final boolean isConstrained(Object value) {
        NetworkState networkState = (NetworkState) value;
        networkState.getClass();
        // For example, a connected but roaming network gives true, so the work stays held.
        return !networkState.isConnected || !networkState.isNotRoaming;
    }
}
