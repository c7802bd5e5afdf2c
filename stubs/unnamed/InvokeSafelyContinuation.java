package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for the frame that the Kotlin compiler makes for SuspendTryCatchKt.invokeSafely: the
 * resume point (label), the result it is resumed with and the cause kept across the suspension.
 */
public final class InvokeSafelyContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public Throwable savedCause;

    public InvokeSafelyContinuation(Continuation completion) {
        super(completion);
    }

    // Resumes invokeSafely at its label; the sign bit tells it to reuse this frame.
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendTryCatchKt.invokeSafely(null, null, null, this);
    }
}
