package unnamed;

/**
 * Stand-in for WorkManager's ConstraintController: from its tracker's latest value, decides
 * whether a work spec's constraint is unmet.
 */
public abstract class AvailabilityTracker {
    public final AvailabilityRegistry tracker;

    public AvailabilityTracker(AvailabilityRegistry tracker) {
        this.tracker = tracker;
    }

    public abstract int getId();

    // Whether this controller applies to workSpec.
    public abstract boolean matchesNetworkState(WorkSpec workSpec);

    // Whether value, the tracker's latest value, leaves the constraint unmet.
    public abstract boolean isEligible(Object value);
}
