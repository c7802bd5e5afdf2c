package unnamed;

/**
 * WorkManager's ConstraintTrackingWorker as its older (callback-based) releases hold it, which
 * TaskRunnable (kind 15) completes: the lock, whether the constraints went unmet while the delegate
 * ran, and the future of the result. The work-runtime on the class path has a coroutine worker of
 * that name without these members.
 */
public final class ConstraintTrackingWorker {
    public final Object lock = new Object();
    public volatile boolean constraintsUnmet;
    public final SettableResult future = new SettableResult();
}
