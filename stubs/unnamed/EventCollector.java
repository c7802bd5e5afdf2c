package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Stand-in for the R8-merged flow collector that BackgroundTaskCoroutine (kind 1) collects a
 * CollectingHost's events with. What the host does with each event is not modelled here: each one
 * is taken at once.
 */
public final class EventCollector implements FlowCollector {
    public final int kind;
    public final CollectingHost host;

    public EventCollector(int kind, CollectingHost host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
