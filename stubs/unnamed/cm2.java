package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for kotlinx's ThreadContextKt under its R8 names. The copies' contexts hold no thread-context
 * elements, so there is nothing to install or restore: c gives back the marker a (NO_THREAD_ELEMENTS).
 */
public final class cm2 {
    public static final MarkerToken a = new MarkerToken("NO_THREAD_ELEMENTS");

    private cm2() {
    }

    // updateThreadContext: installs the context's elements; returns what a restores.
    public static Object c(CoroutineContext context, Object countOrElement) {
        return a;
    }

    // restoreThreadContext.
    public static void a(CoroutineContext context, Object oldState) {
    }
}
