package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

/**
 * Stand-in for kotlinx's fuseSharedFlow. The copies have no channel flow to buffer a shared flow with, so
 * the flow comes back as it is.
 */
public final class FlowFusion {
    private FlowFusion() {
    }

    public static Flow fuseShared(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return flow;
    }
}
