package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for kotlinx's startUndispatchedOrReturn: runs the block at once on this thread, with the
 * coroutine as its completion.
 */
public final class CoroutineStarter {
    private CoroutineStarter() {
    }

    // The block's result, or COROUTINE_SUSPENDED when it suspended. alwaysThrow: the block's exceptions
    // reach the caller, as they do here in every case.
    public static Object start(ScopeCoroutine coroutine, boolean alwaysThrow, Object receiver, Function2 block) {
        return block.invoke(receiver, coroutine);
    }
}
