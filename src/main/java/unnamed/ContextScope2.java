package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Stack entries are saved per thread; the volatile flag lets restoreContext skip the ThreadLocal
 * lookup when nothing was ever saved.
 */
public final class ContextScope2 extends UndispatchedCoroutine {
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal pendingContext = new ThreadLocal<>();

    public ContextScope2(CoroutineContext coroutineContext, ContinuationBase continuationBase) {
        super(continuationBase, coroutineContext.get(ro1.T) == null ? coroutineContext.plus(ro1.T) : coroutineContext);
        // Only when the dispatcher element is not a Dispatcher is the prior value captured here,
        // so restoreContext can put it back later.
        if (!(continuationBase.getContext().get(ContinuationInterceptor.Key) instanceof CoroutineDispatcher)) {
            Object oldValue = cm2.c(coroutineContext, null);
            cm2.a(coroutineContext, oldValue);
            saveContext(coroutineContext, oldValue);
        }
    }

    @Override
    public final void onCleanup() {
        restoreContext();
    }

    /**
     * Always clears this thread's entry. Returns false only when a save happened and this thread
     * has nothing pending, which tells the caller not to restore itself.
     */
    public final boolean consumeRestoreFlag() {
        boolean z = this.threadLocalIsSet && this.pendingContext.get() == null;
        this.pendingContext.remove();
        return !z;
    }

    public final void restoreContext() {
        if (this.threadLocalIsSet) {
            KeyValuePair saved = (KeyValuePair) this.pendingContext.get();
            if (saved != null) {
                cm2.a((CoroutineContext) saved.key, saved.value);
            }
            this.pendingContext.remove();
        }
    }

    public final void saveContext(CoroutineContext coroutineContext, Object obj) {
        this.threadLocalIsSet = true;
        this.pendingContext.set(new KeyValuePair(coroutineContext, obj));
    }

    @Override
    public final void resumeWith(Object obj) {
        // Restores any saved value before the continuation runs.
        restoreContext();
        Object result = xt2.a(obj);
        Continuation continuation = this.continuation;
        CoroutineContext context = continuation.getContext();
        Object oldValue = cm2.c(context, null);
        ContextScope2 scope = oldValue != cm2.a ? ru2.c(continuation, context, oldValue) : null;
        try {
            continuation.resumeWith(result);
        } catch (Throwable th) {
            // The exception path restores too, then rethrows unchanged.
            if (scope == null || scope.consumeRestoreFlag()) {
                cm2.a(context, oldValue);
            }
            throw th;
        }
        if (scope == null || scope.consumeRestoreFlag()) {
            cm2.a(context, oldValue);
        }
    }
}
