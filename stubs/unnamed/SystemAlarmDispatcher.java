package unnamed;

/**
 * Stand-in for WorkManager's SystemAlarmDispatcher as ConstraintsCommandHandler reads it:
 * workManager is its WorkManager.
 */
public final class SystemAlarmDispatcher {
    public final WorkManagerImpl workManager;

    public SystemAlarmDispatcher(WorkManagerImpl workManager) {
        this.workManager = workManager;
    }

    /**
     * Stand-in for WorkManagerImpl as ConstraintsCommandHandler reads it: its constraint trackers.
     */
    public static final class WorkManagerImpl {
        public final Object trackers;

        public WorkManagerImpl(Object trackers) {
            this.trackers = trackers;
        }
    }
}
