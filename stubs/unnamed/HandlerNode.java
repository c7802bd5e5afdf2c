package unnamed;

import kotlinx.coroutines.DisposableHandle;

/**
 * Stand-in for a node of kotlinx's awaitAll (AwaitAllNode): the handle of its registration on a job, set
 * once it is registered.
 */
public final class HandlerNode {
    public DisposableHandle handle;
}
