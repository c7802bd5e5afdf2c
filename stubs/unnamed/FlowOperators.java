package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Stand-in for kotlinx's first and firstOrNull as Kotlin code here calls them, with the continuation
 * passed explicitly: the flow's first value (that predicate accepts), or COROUTINE_SUSPENDED.
 */
public final class FlowOperators {
    private FlowOperators() {
    }

    public static Object first(Flow flow, Function2 predicate, Continuation continuation) {
        return FlowKt.first(flow, predicate, continuation);
    }

    // null when the flow ends without a value.
    public static Object firstOrNull(Flow flow, Continuation continuation) {
        return FlowKt.firstOrNull(flow, continuation);
    }
}
