/*
 * Holds what is needed to schedule delayed work: a scheduler, a launcher, a clock and a map of
 * runnables already scheduled, which is empty at construction.
 */
package unnamed;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = TaggedLogger.create("DelayedWorkTracker");
    public final FactoryHolder launcher;
    public final FileUtils clock;
    /**
     * A plain HashMap, so callers on several threads must synchronise its use themselves.
     */
    public final HashMap scheduledRunnables;
    public final WorkScheduler scheduler;

    public DelayedWorkTracker(WorkScheduler workScheduler, FactoryHolder factoryHolder, FileUtils fileUtils) {
        this.scheduler = workScheduler;
        this.launcher = factoryHolder;
        this.clock = fileUtils;
        this.scheduledRunnables = new HashMap();
    }
}
