/*
 * Either resumes a pending continuation with Unit (kind 8) or hands its task and EditTransaction
 * to the queue's executor wrapped in a DispatchedTask. Each constructor fills only the fields its
 * kinds read and leaves the rest null, so the kind passed must suit the constructor: kind 8 reads
 * only continuation, the others read queue, task and callback.
 */
package unnamed;

import kotlin.Unit;

public final class DispatchRunnable
implements Runnable {
    public final int kind;
    public final DispatchQueue queue;
    public final Runnable task;
    public final EditTransaction callback;
    // Kind 8 (kotlinx's ResumeUndispatchedRunnable): the dispatcher that ran out the delay and the
    // continuation to resume.
    public final BaseExecutorDispatcher dispatcher;
    public final PendingContinuation continuation;

    /**
     * Used for the executor kinds; dispatcher and continuation stay null here.
     */
    public DispatchRunnable(DispatchQueue queue, Runnable runnable, EditTransaction editTransaction, int kind) {
        this.kind = kind;
        this.queue = queue;
        this.task = runnable;
        this.callback = editTransaction;
        this.dispatcher = null;
        this.continuation = null;
    }

    // Kind 8: resumes continuation with Unit when run (ExecutorDispatcher schedules it after a delay).
    public DispatchRunnable(BaseExecutorDispatcher dispatcher, int kind, PendingContinuation continuation) {
        this.kind = kind;
        this.queue = null;
        this.task = null;
        this.callback = null;
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        EditTransaction editTransaction = this.callback;
        Runnable runnable = this.task;
        DispatchQueue queue = this.queue;
        switch (this.kind) {
            case 8: {
                this.continuation.resumeWith(Unit.INSTANCE);
                return;
            }
            // Kinds map to DispatchedTask modes out of order: kind 0 gives mode 0, kind 1 gives
            // mode 2, and any other kind except 8, such as 2, gives mode 1.
            case 0: {
                queue.executor.execute(new DispatchedTask(runnable, editTransaction, 0));
                return;
            }
            case 1: {
                queue.executor.execute(new DispatchedTask(runnable, editTransaction, 2));
                return;
            }
            default: {
                queue.executor.execute(new DispatchedTask(runnable, editTransaction, 1));
                return;
            }
        }
    }
}
