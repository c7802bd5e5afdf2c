package unnamed;

/**
 * Stand-in for WorkManager's Operation.State, the base of FailureResult.
 */
public abstract class ResultBase {
}
