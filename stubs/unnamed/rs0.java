package unnamed;

/**
 * Stand-in for WorkManager's ListenableWorker.Result (its minified name), the base of
 * SuccessResult.
 */
public abstract class rs0 {
}
