package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Stand-in for kotlinx's ExecutorCoroutineDispatcher: a dispatcher over an executor, which close shuts
 * down.
 */
public abstract class BaseExecutorDispatcher extends CoroutineDispatcher {
    public abstract void close();
}
