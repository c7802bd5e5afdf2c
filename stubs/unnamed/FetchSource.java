package unnamed;

/**
 * Stand-in for a suspending fetch that BackgroundTaskCoroutine (kind 13) runs, with the continuation
 * passed explicitly: what it fetched, or COROUTINE_SUSPENDED. The continuation is typed Object, as in
 * AwaitableJob.
 */
public interface FetchSource {
    Object fetch(Object continuation);
}
