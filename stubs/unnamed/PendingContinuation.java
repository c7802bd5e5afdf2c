package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for kotlinx's CancellableContinuation as its copies use it: the context it runs in, resuming
 * (which goes to the continuation it wraps) and the handler kept for its cancellation.
 */
public class PendingContinuation implements Continuation {
    public final Continuation delegate;
    public final CoroutineContext context;
    public CancelListener cancelHandler;

    public PendingContinuation(Continuation delegate) {
        this.delegate = delegate;
        this.context = delegate.getContext();
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }

    // Keeps the handler to tell when this continuation is cancelled.
    public final void onCancel(CancelListener handler) {
        this.cancelHandler = handler;
    }
}
