/*
 * Collects its upstream flow through a DistinctCollector, which gets this flow, a fresh holder and
 * the downstream collector.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DistinctFlowImpl implements Flow {
   public final Flow upstream;

   public DistinctFlowImpl(Flow upstream) {
      this.upstream = upstream;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation $completion) {
      FlowHolder scopeHolder = new FlowHolder();
      // Starts at kotlinx's NULL marker, not null, so a real null value differs from none seen
      // yet.
      scopeHolder.value = NullSurrogateKt.NULL;
      DistinctCollector wrapperCollector = new DistinctCollector(this, scopeHolder, collector);
      Object result = this.upstream.collect(wrapperCollector, $completion);
      // A suspended collect passes the COROUTINE_SUSPENDED marker through; a finished collect
      // returns Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
