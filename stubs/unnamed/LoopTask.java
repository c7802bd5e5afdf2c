package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/**
 * Stand-in for a task whose loop BackgroundTaskCoroutine (kind 11) runs. The loop's steps are not
 * modelled here: it runs until its coroutine is cancelled.
 */
public final class LoopTask {
    public static Object runLoop(LoopTask task, Continuation continuation) {
        return DelayKt.awaitCancellation(continuation);
    }
}
