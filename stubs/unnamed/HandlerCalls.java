package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for kotlinx's callUndeliveredElement: hands an element that was never delivered to the
 * channel's handler. The context is where the library reports the handler's failures; here they reach
 * the caller.
 */
public final class HandlerCalls {
    private HandlerCalls() {
    }

    public static void call(Function1 handler, Object element, CoroutineContext context) {
        handler.invoke(element);
    }
}
