package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Stand-in for kotlin's ContinuationImpl, the base of the compiler-made frames of suspend functions:
 * resuming a frame runs invokeSuspend, and its outcome goes on to the completion unless the function
 * suspended again. The frame runs in its completion's context.
 */
public abstract class ContinuationBase implements Continuation {
    public final Continuation completion;

    public ContinuationBase(Continuation completion) {
        this.completion = completion;
    }

    // Runs the suspend function on from where the frame left it; COROUTINE_SUSPENDED when it suspends.
    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return this.completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome = invokeSuspend(result);
        if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
            this.completion.resumeWith(outcome);
        }
    }
}
