package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;

/**
 * Stand-in for kotlinx's Delay: a dispatcher that can run a block, or resume a continuation, after a delay.
 */
public interface DelaySupport {
    DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context);

    void scheduleResumeAfterDelay(long timeMillis, PendingContinuation continuation);
}
