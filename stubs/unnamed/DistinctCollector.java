package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Stand-in for the collector lambda of kotlinx's distinctUntilChanged (DistinctFlowImpl): a value
 * goes on downstream only when it differs from the previous one, which previous keeps.
 */
public final class DistinctCollector implements FlowCollector {
    public final DistinctFlowImpl flow;
    public final FlowHolder previous;
    public final FlowCollector downstream;

    public DistinctCollector(DistinctFlowImpl flow, FlowHolder previous, FlowCollector downstream) {
        this.flow = flow;
        this.previous = previous;
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object last = this.previous.value;
        if (last != NullSurrogateKt.NULL && Equality.areEqual(last, value)) {
            return Unit.INSTANCE;
        }
        this.previous.value = value;
        return this.downstream.emit(value, continuation);
    }
}
