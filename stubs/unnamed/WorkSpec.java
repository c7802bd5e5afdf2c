package unnamed;

/**
 * Stand-in for WorkManager's WorkSpec as constraint controllers read it: its constraints.
 */
public final class WorkSpec {
    public final Constraints constraints;

    public WorkSpec(Constraints constraints) {
        this.constraints = constraints;
    }

    /**
     * Stand-in for WorkManager's Constraints: the code of the network type the work requires.
     */
    public static final class Constraints {
        public final int networkType;

        public Constraints(int networkType) {
            this.networkType = networkType;
        }
    }

    // The id of the work (WorkIds).
    public String id;
}
