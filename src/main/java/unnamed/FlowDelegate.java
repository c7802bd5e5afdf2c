/*
 * Exposes a MutableSharedFlow as a fusible event flow. collect forwards to the shared flow. fuse
 * decides whether a buffering request can be met by this flow unchanged or must go through
 * FlowFusion.fuseShared.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class FlowDelegate implements SharedEventFlow, Flow, FusibleEventFlow {
    public final MutableSharedFlow delegate;

    public FlowDelegate(MutableSharedFlow flow) {
        this.delegate = flow;
    }

    @Override
    public final Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Only capacities 0, 1 and -2 can return this flow unchanged; any other value, such as 64
        // or -3, always goes to fuseShared.
        if ((capacity < 0 || capacity >= 2) && capacity != -2) {
            return FlowFusion.fuseShared(this, context, capacity, onBufferOverflow);
        }
        // Among those capacities only DROP_OLDEST returns this, so for example capacity 1 with
        // SUSPEND still fuses.
        if (onBufferOverflow == BufferOverflow.DROP_OLDEST) {
            return this;
        }
        return FlowFusion.fuseShared(this, context, capacity, onBufferOverflow);
    }

    @Override
    public final Object collect(FlowCollector streamHandler, Continuation continuation) {
        this.delegate.collect(streamHandler, continuation);
        // Reports suspended whatever delegate.collect returned, since collecting a shared flow
        // never completes normally.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
