package unnamed;

/**
 * Stand-in for WorkManager's SystemAlarmDispatcher as ConstraintsCommandHandler reads it: details
 * is its WorkManager.
 */
public final class StartupEnvironment {
    public final Details details;

    public StartupEnvironment(Details details) {
        this.details = details;
    }

    /**
     * Stand-in for WorkManagerImpl as ConstraintsCommandHandler reads it: its constraint trackers.
     */
    public static final class Details {
        public final Object trackerSource;

        public Details(Object trackerSource) {
            this.trackerSource = trackerSource;
        }
    }
}
