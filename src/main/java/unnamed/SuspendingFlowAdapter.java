package unnamed;

public final class SuspendingFlowAdapter implements EventFlow {
   public final EventFlow upstream;

   public SuspendingFlowAdapter(EventFlow upstream) {
      this.upstream = upstream;
   }

   @Override
   public final Object collect(StreamHandler collector, hw $completion) {
      FlowHolder scopeHolder = new FlowHolder();
      scopeHolder.value = vu1.a;
      h40 wrapperCollector = new h40(this, scopeHolder, collector);
      Object result = this.upstream.collect(wrapperCollector, $completion);
      return result == ex.COROUTINE_SUSPENDED ? result : to1.a;
   }
}
