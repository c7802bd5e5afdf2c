package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for kotlinx's updateUndispatchedCompletion: when continuation is an undispatched coroutine
 * (ContextScope2), it saves the old thread-context value to put back later and is returned; otherwise null.
 */
public final class ru2 {
    private ru2() {
    }

    public static ContextScope2 c(Continuation continuation, CoroutineContext context, Object oldValue) {
        if (!(continuation instanceof ContextScope2)) {
            return null;
        }
        ContextScope2 scope = (ContextScope2) continuation;
        scope.saveContext(context, oldValue);
        return scope;
    }
}
