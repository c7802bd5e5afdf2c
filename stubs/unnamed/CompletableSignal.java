package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/**
 * Stand-in for kotlinx's CompletableDeferred of Unit as BackgroundTaskCoroutine uses it: a signal that
 * callers await until it is completed.
 */
public final class CompletableSignal implements AwaitableJob {
    public final CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred(null);

    @Override
    public Object await(Object continuation) {
        return this.deferred.await((Continuation) continuation);
    }

    // Lets every caller that awaits the signal go on.
    public void complete() {
        this.deferred.complete(Unit.INSTANCE);
    }
}
