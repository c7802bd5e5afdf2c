package unnamed;

/**
 * WorkManager's Scheduler. DelayedWorkTracker holds the one it schedules through; TaskRunnable2
 * (the app) cancels work on each scheduler.
 */
public interface WorkScheduler {
    // Cancels the work of a work spec id (TaskRunnable2 kind 9).
    void cancel(String workSpecId);
}
