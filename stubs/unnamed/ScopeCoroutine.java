package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for kotlinx's ScopeCoroutine, the coroutine of a scoped block (coroutineScope, withContext):
 * it is the block's completion and hands the block's result back to the caller's continuation.
 * UndispatchedCoroutine and SafeResumption change how the result goes back.
 */
public class ScopeCoroutine implements Continuation {
    // The caller's continuation.
    public final Continuation continuation;
    public final CoroutineContext context;

    public ScopeCoroutine(Continuation continuation, CoroutineContext context) {
        this.continuation = continuation;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }

    // The block finished with result.
    @Override
    public void resumeWith(Object result) {
        tryResume(result);
    }

    // Hands the result to the caller's continuation.
    public void tryResume(Object result) {
        this.continuation.resumeWith(result);
    }

    // Runs after a block that completed without suspending; nothing to clean up here.
    public void onCleanup() {
    }
}
