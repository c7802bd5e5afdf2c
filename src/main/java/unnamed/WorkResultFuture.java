package unnamed;

/**
 * The future result of the worker a ConstraintTrackingWorker delegates to (TaskRunnable kind 15).
 */
public final class WorkResultFuture {
    public volatile Object result;
}
