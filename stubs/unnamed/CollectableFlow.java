package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Stand-in for a kotlinx Flow as Kotlin code here collects it, with the continuation passed
 * explicitly: collect hands each value of flow to collector and gives COROUTINE_SUSPENDED while it
 * waits for more. The continuation is typed Object: Kotlin reads a Java member whose last parameter
 * is a Continuation as a suspend function, which these callers could not pass theirs to.
 */
public final class CollectableFlow {
    public final Flow flow;

    public CollectableFlow(Flow flow) {
        this.flow = flow;
    }

    public Object collect(FlowCollector collector, Object continuation) {
        return this.flow.collect(collector, (Continuation) continuation);
    }
}
