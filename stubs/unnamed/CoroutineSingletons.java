package unnamed;

/**
 * Stand-in for kotlin's CoroutineSingletons as Kotlin code here reads it (the real one is internal to
 * Kotlin callers): COROUTINE_SUSPENDED is the real marker that a suspend call suspended.
 */
public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

    private CoroutineSingletons() {
    }
}
