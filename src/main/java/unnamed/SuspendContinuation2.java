/*
 * Continuation state for CaptureManager.retry. invokeSuspend saves the resumed result and marks
 * the label, then calls retry again with false and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation2 extends ContinuationBase {
    public CaptureManager owner;
    public Waiter waiter;
    public boolean retrying;
    public Object result;
    public int label;
    public final CaptureManager host;

    public SuspendContinuation2(CaptureManager captureManager, Continuation continuation) {
        super(continuation);
        this.host = captureManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resuming rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return CaptureManager.retry(this.host, false, this);
    }
}
