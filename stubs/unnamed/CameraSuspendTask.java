package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Stand-in for the camera-pipe suspend lambda that runs a virtual camera session once it holds the
 * camera (ActiveCameraController.switchSession launches it in the session's scope). The session's
 * work is not modelled here: it finishes at once with Unit.
 */
public final class CameraSuspendTask extends SuspendLambdaBase {
    public final CoroutineDispatcher dispatcher;
    public final ActiveJob session;
    public final int kind;

    public CameraSuspendTask(CoroutineDispatcher dispatcher, ActiveJob session, Continuation completion, int kind) {
        super(2, completion);
        this.dispatcher = dispatcher;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((CameraSuspendTask) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new CameraSuspendTask(this.dispatcher, this.session, completion, this.kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
