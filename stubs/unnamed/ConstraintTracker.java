package unnamed;

/**
 * Stand-in for WorkManager's ConstraintTracker: the source of a constraint's current value (for
 * NetworkNotRoamingController, the network state). Only its type is used here.
 */
public abstract class ConstraintTracker {
}
