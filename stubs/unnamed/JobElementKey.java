package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for the context key that the job-like interface JobElement names as NONE.
 */
public final class JobElementKey implements CoroutineContext.Key {
    public static final JobElementKey INSTANCE = new JobElementKey();
}
