package unnamed;

/**
 * Stand-in for kotlinx's recoverResult: the coroutine's final state as the caller's result. The copies
 * recover no stack traces, so the state passes unchanged.
 */
public final class CompletionStateKt {
    private CompletionStateKt() {
    }

    public static Object recoverResult(Object state) {
        return state;
    }
}
