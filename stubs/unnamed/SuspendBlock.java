package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stand-in for the R8-merged suspend lambdas that BackgroundTaskCoroutine starts: kind 0 is a
 * Camera2Backend's asynchronous shutdown, kind 17 a ScopedTaskOwner's scoped block. Their work is not
 * modelled here: each finishes at once with Unit.
 */
public final class SuspendBlock extends SuspendLambdaBase {
    public final Object captured;
    public final int kind;

    public SuspendBlock(Object captured, Continuation completion, int kind) {
        super(2, completion);
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SuspendBlock) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new SuspendBlock(this.captured, completion, this.kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
