package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for kotlin's SuspendLambda as the Kotlin-written lambda classes (BackgroundTaskCoroutine,
 * CameraWarmupCoroutine) extend it. Kotlin does not take a Java resumeWith(Object) as the override of
 * Continuation.resumeWith(Result), so unlike SuspendLambdaBase this base leaves resumeWith to the
 * subclass, which hands the result on to resume.
 */
public abstract class SuspendLambda implements Continuation, Function2 {
    // How many arguments invoke takes, the completion included.
    public final int arity;
    public final Continuation completion;

    public SuspendLambda(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    // Runs the lambda on from where it left off; COROUTINE_SUSPENDED when it suspends.
    public abstract Object invokeSuspend(Object result);

    // A fresh copy of the lambda bound to completion; value is the receiver.
    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public CoroutineContext getContext() {
        return this.completion.getContext();
    }

    // The lambda is resumed with value, or with failure when that is set: its outcome goes on to the
    // completion unless it suspended again.
    public final void resume(Object value, Throwable failure) {
        Object outcome = invokeSuspend(failure != null ? kotlin.ResultKt.createFailure(failure) : value);
        if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
            this.completion.resumeWith(outcome);
        }
    }
}
