/*
 * A scope coroutine that keeps thread-context elements correct when it resumes without
 * dispatching. It makes sure its context carries UndispatchedMarker and saves a per-thread pair of
 * context and previous thread-context value, which restoreContext later puts back. resumeWith
 * restores any saved pair, switches the thread to the continuation's context, resumes, and then
 * restores the old value, unless an undispatched completion reports nothing left to restore.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class UndispatchedCoroutine extends ScopeCoroutine {
    /**
     * Set once saveContext has run, so restoreContext can skip the ThreadLocal lookup until then;
     * volatile so other threads see it.
     */
    private volatile boolean threadLocalIsSet;
    /**
     * Holds a (context, oldValue) pair for each thread; a thread sees only its own.
     */
    public final ThreadLocal pendingContext = new ThreadLocal<>();

    public UndispatchedCoroutine(CoroutineContext coroutineContext, ContinuationBase continuationBase) {
        // Adds UndispatchedMarker only when the context lacks it.
        super(continuationBase, coroutineContext.get(UndispatchedMarker.INSTANCE) == null ? coroutineContext.plus(UndispatchedMarker.INSTANCE) : coroutineContext);
        // When the interceptor is not a CoroutineDispatcher, the thread's previous value is
        // captured by updating and at once restoring, which leaves the thread unchanged, and is
        // saved for restoreContext.
        if (!(continuationBase.getContext().get(ContinuationInterceptor.Key) instanceof CoroutineDispatcher)) {
            Object oldValue = ThreadContextKt.updateThreadContext(coroutineContext, null);
            ThreadContextKt.restoreThreadContext(coroutineContext, oldValue);
            saveContext(coroutineContext, oldValue);
        }
    }

    @Override
    public final void onCleanup() {
        restoreContext();
    }

    /**
     * Returns false only when saveContext has run at some point and this thread holds no pair. In
     * every case it clears this thread's pair, and a false result makes resumeWith skip its own
     * restore.
     */
    public final boolean consumeRestoreFlag() {
        boolean nothingPending = this.threadLocalIsSet && this.pendingContext.get() == null;
        this.pendingContext.remove();
        return !nothingPending;
    }

    public final void restoreContext() {
        // Restores and clears only the calling thread's pair; a pair saved on another thread stays
        // there.
        if (this.threadLocalIsSet) {
            KeyValuePair saved = (KeyValuePair) this.pendingContext.get();
            if (saved != null) {
                ThreadContextKt.restoreThreadContext((CoroutineContext) saved.key, saved.value);
            }
            this.pendingContext.remove();
        }
    }

    public final void saveContext(CoroutineContext coroutineContext, Object oldValue) {
        this.threadLocalIsSet = true;
        this.pendingContext.set(new KeyValuePair(coroutineContext, oldValue));
    }

    @Override
    public final void resumeWith(Object state) {
        // Puts back any context saved for this thread before switching to the continuation's
        // context.
        restoreContext();
        Object result = CompletionStateKt.recoverResult(state);
        Continuation continuation = this.continuation;
        CoroutineContext context = continuation.getContext();
        Object oldValue = ThreadContextKt.updateThreadContext(context, null);
        // An undispatched completion is looked up only when the context actually changed thread
        // elements.
        UndispatchedCoroutine scope = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue) : null;
        try {
            continuation.resumeWith(result);
        } catch (Throwable th) {
            // The same restore rule runs on both the exception path and the normal path, so the
            // thread context is put back whether resume returns or throws.
            if (scope == null || scope.consumeRestoreFlag()) {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
            throw th;
        }
        if (scope == null || scope.consumeRestoreFlag()) {
            ThreadContextKt.restoreThreadContext(context, oldValue);
        }
    }
}
