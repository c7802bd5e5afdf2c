package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stand-in for the R8-merged suspend lambdas that BackgroundTaskCoroutine hands to first as its
 * predicate. Kind 0 (a StateAwaiter's state) accepts true; kind 2 (a CameraHandle's camera states)
 * accepts any state once the camera has left CameraStateUnopened.
 */
public final class FlowPredicate extends SuspendLambdaBase {
    public final int kind;
    // The value being tested, set on the copy that create makes.
    public Object value;

    public FlowPredicate(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return ((FlowPredicate) create((Continuation) completion, value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        FlowPredicate copy = new FlowPredicate(this.arity, completion, this.kind);
        copy.value = value;
        return copy;
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (this.kind == 0) {
            return Boolean.TRUE.equals(this.value);
        }
        return !(this.value instanceof CameraStateUnopened);
    }
}
