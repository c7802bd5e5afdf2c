package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for what a camera-pipe session (ActiveJob) runs blocks on, as CameraWarmupCoroutine calls it
 * with the continuation passed explicitly (typed Object, as in AwaitableJob): run starts block at once
 * on this thread and gives its result, or COROUTINE_SUSPENDED.
 */
public final class SessionRunner {
    public Object run(Function1 block, Object continuation) {
        return block.invoke(continuation);
    }
}
