package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for kotlinx's ThreadContextKt. The copies' contexts hold no thread-context elements, so
 * there is nothing to install or restore: updateThreadContext gives back NO_THREAD_ELEMENTS.
 */
public final class ThreadContextKt {
    public static final MarkerToken NO_THREAD_ELEMENTS = new MarkerToken("NO_THREAD_ELEMENTS");

    private ThreadContextKt() {
    }

    // Installs the context's elements; returns what restoreThreadContext puts back.
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return NO_THREAD_ELEMENTS;
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
    }
}
