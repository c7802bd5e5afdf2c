package unnamed;

/**
 * Stand-in for WorkManager's ListenableWorker.Result, the base of
 * SuccessResult.
 */
public abstract class ListenableWorkerResult {
}
