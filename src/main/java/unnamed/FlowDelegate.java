package unnamed;

public final class FlowDelegate implements SharedEventFlow, EventFlow, FusibleEventFlow {
    public final MutableEventFlow delegate;

    public FlowDelegate(MutableEventFlow flow) {
        this.delegate = flow;
    }

    @Override
    public final EventFlow fuse(CoroutineContext context, int capacity, OverflowPolicy onBufferOverflow) {
        if ((capacity < 0 || capacity >= 2) && capacity != -2) {
            return FlowFusion.fuseShared(this, context, capacity, onBufferOverflow);
        }
        if (onBufferOverflow == OverflowPolicy.DROP_OLDEST) {
            return this;
        }
        return FlowFusion.fuseShared(this, context, capacity, onBufferOverflow);
    }

    @Override
    public final Object collect(StreamHandler streamHandler, Continuation continuation) {
        this.delegate.collect(streamHandler, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
