/*
 * A singleton Kotlin function reference to MutexLocks.lockWithoutOwner. It is called with a Mutex
 * and a Continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LockWithoutOwnerFunction extends FunctionReferenceImpl implements Function2 {

    public static final LockWithoutOwnerFunction INSTANCE;

    static {
        // Arity 2 matches the two arguments that invoke takes. The signature string is the JVM
        // descriptor of the target method.
        INSTANCE = new LockWithoutOwnerFunction(2, MutexLocks.class, "lockWithoutOwner", "lockWithoutOwner(Lkotlinx/coroutines/sync/Mutex;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1);
    }

    public LockWithoutOwnerFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object mutex, Object continuation) {
        Object lockWithoutOwner = ((Mutex) mutex).lock((Continuation) continuation);
        // If lock suspends, the COROUTINE_SUSPENDED marker is passed back unchanged so the caller
        // suspends as well. Any other result is replaced by Unit.
        if (lockWithoutOwner == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return lockWithoutOwner;
        }
        return Unit.INSTANCE;
    }
}
