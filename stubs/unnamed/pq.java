package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for the context key (a) that the job-like interface qq names as NONE.
 */
public final class pq implements CoroutineContext.Key {
    public static final pq a = new pq();
}
