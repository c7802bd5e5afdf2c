package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation2 extends ContinuationBase {
    public CaptureManager owner;
    public Waiter waiter;
    public boolean retrying;
    public Object result;
    public int resultFlags;
    public final CaptureManager host;

    public SuspendContinuation2(CaptureManager captureManager, Continuation continuation) {
        super(continuation);
        this.host = captureManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return CaptureManager.retry2(this.host, false, this);
    }
}
