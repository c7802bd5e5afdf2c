package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LockWithoutOwnerFunction extends FunctionReferenceImpl implements Function2 {

    public static final LockWithoutOwnerFunction INSTANCE;

    static {
        // Arity 2: the first argument is the Mutex and the second is the Continuation.
        INSTANCE = new LockWithoutOwnerFunction(2, MutexLocks.class, "lockWithoutOwner", "lockWithoutOwner(Lkotlinx/coroutines/sync/Mutex;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1);
    }

    public LockWithoutOwnerFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object lockWithoutOwner = ((Mutex) obj).lock((Continuation) obj2);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The suspension marker is passed through unchanged. Any other result means the lock was
        // taken, and Unit is returned.
        if (lockWithoutOwner == coroutineSingletons) {
            return lockWithoutOwner;
        }
        Object unit = Unit.INSTANCE;
        return unit;
    }
}
