package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for kotlin's SuspendLambda (internal to kotlin-stdlib), the base of the compiler-made
 * suspend lambdas: a frame whose invoke(receiver, completion) builds a fresh copy bound to completion
 * (create) and runs it (invokeSuspend).
 */
public abstract class SuspendLambdaBase extends ContinuationBase implements Function2 {
    // How many arguments invoke takes, the completion included.
    public final int arity;

    public SuspendLambdaBase(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    // A fresh copy of the lambda bound to completion; value is the receiver.
    public abstract Continuation create(Continuation completion, Object value);
}
