package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stand-in for camera-pipe's virtual camera manager as its frames (DispatchContinuation,
 * SuspendContinuation, IteratorContinuation, RetryContinuation) and posted tasks (DispatchTask2)
 * use it: events are posted to its bus, and dispatch and process are its suspending request loops.
 * Opening and closing cameras is not modelled here: both loops finish at once with Unit.
 */
public final class EventDispatcher {
    public final Bus bus = new Bus();

    public Bus getBus() {
        return this.bus;
    }

    public Object dispatch(Object request, Continuation continuation) {
        return Unit.INSTANCE;
    }

    public Object process(Object request, Continuation continuation) {
        return Unit.INSTANCE;
    }

    /**
     * The queue events are posted to, in order.
     */
    public static final class Bus {
        public final ConcurrentLinkedQueue events = new ConcurrentLinkedQueue();

        public void post(DispatchEvent event) {
            this.events.add(event);
        }
    }
}
