package unnamed;

/**
 * Stand-in for kotlinx's recoverResult: the coroutine's final state as the caller's result. The copies
 * recover no stack traces, so the state passes unchanged.
 */
public final class xt2 {
    private xt2() {
    }

    public static Object a(Object state) {
        return state;
    }
}
