package unnamed;

/**
 * WorkManager's Scheduler. DelayedWorkTracker holds the one it schedules through; TaskRunnable2
 * (the app) cancels work on each scheduler.
 */
public interface WorkScheduler {
}
