package unnamed;

/**
 * Stand-in for a suspending computation that BackgroundTaskCoroutine (kind 6) runs, with the
 * continuation passed explicitly: its result, or COROUTINE_SUSPENDED. The continuation is typed
 * Object, as in AwaitableJob.
 */
public interface ComputationSource {
    Object compute(Object continuation);
}
