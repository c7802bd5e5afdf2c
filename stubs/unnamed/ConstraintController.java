package unnamed;

/**
 * Stand-in for WorkManager's ConstraintController: from its tracker's latest value, decides
 * whether a work spec's constraint is unmet.
 */
public abstract class ConstraintController {
    public final ConstraintTracker tracker;

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract int getId();

    // Whether this controller applies to workSpec.
    public abstract boolean hasConstraint(WorkSpec workSpec);

    // Whether value, the tracker's latest value, leaves the constraint unmet.
    public abstract boolean isConstrained(Object value);
}
