package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;

/**
 * Stand-in for a deferred value that BackgroundTaskCoroutine (kinds 5 and 14) awaits.
 */
public final class AwaitableValue implements AwaitableJob {
    public final Deferred deferred;

    public AwaitableValue(Deferred deferred) {
        this.deferred = deferred;
    }

    @Override
    public Object await(Object continuation) {
        return this.deferred.await((Continuation) continuation);
    }
}
