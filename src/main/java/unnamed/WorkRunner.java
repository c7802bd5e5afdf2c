package unnamed;

/**
 * WorkManager's WorkerWrapper: runs one work, described by its spec (DispatchTask kind 22).
 */
public final class WorkRunner {
    public final WorkSpec spec;

    public WorkRunner(WorkSpec spec) {
        this.spec = spec;
    }
}
