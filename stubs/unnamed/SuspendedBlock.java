package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stand-in for the camera-pipe suspend lambda that ActiveCameraController.awaitRelease runs on the
 * camera's dispatcher. Nothing is left to wait for here, so it finishes at once with Unit.
 */
public final class SuspendedBlock extends SuspendLambdaBase {
    public final int kind;

    public SuspendedBlock(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SuspendedBlock) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new SuspendedBlock(this.arity, completion, this.kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
