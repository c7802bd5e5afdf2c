package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for kotlinx's updateUndispatchedCompletion: when continuation is an undispatched coroutine,
 * it saves the old thread-context value to put back later and is returned; otherwise null.
 */
public final class CoroutineContextKt {
    private CoroutineContextKt() {
    }

    public static UndispatchedCoroutine updateUndispatchedCompletion(Continuation continuation, CoroutineContext context, Object oldValue) {
        if (!(continuation instanceof UndispatchedCoroutine)) {
            return null;
        }
        UndispatchedCoroutine scope = (UndispatchedCoroutine) continuation;
        scope.saveContext(context, oldValue);
        return scope;
    }
}
