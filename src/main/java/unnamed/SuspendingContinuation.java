/*
 * Continuation for a suspending CaptureManager call; the saved fields hold that call's locals
 * across suspension.
 */
package unnamed;

import java.io.Serializable;

public final class SuspendingContinuation extends ContinuationBase {

    public int label;
    public Object result;
    public int resultLabelBits;
    public final CaptureManager manager;
    public Object savedSecond;
    public Object savedThird;
    public Serializable savedFlow;
    public CaptureState savedState;
    public boolean isStarted;

    public SuspendingContinuation(CaptureManager manager, ContinuationBase completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of resultLabelBits is set before CaptureManager.resume re-enters with this
        // same object and its stored result.
        resultLabelBits |= Integer.MIN_VALUE;
        return CaptureManager.resume(this.manager, false, this);
    }
}
