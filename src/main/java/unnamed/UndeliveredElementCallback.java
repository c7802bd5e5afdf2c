/*
 * A three-argument callback that hands its stored value and the holder's context to the channel's
 * handler; the first and third arguments are only cast, and the second is not read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class UndeliveredElementCallback implements Function3
   {
      public final Object value;
      public final BufferedChannel flow;
      public final ContextHolder holder;

      public UndeliveredElementCallback(final Object value, final BufferedChannel flow, final ContextHolder holder) {
         this.value = value;
         this.flow = flow;
         this.holder = holder;
      }

      @Override
      public final Object invoke(final Object o, final Object o2, final Object o3) {
         final Throwable t = (Throwable)o;
         final CoroutineContext context = (CoroutineContext)o3;
         final MarkerToken empty = Markers.EMPTY;
         final Object value = this.value;
         // When the stored value is the empty marker, the handler is skipped and only Unit is
         // returned.
         if (value != empty) {
            HandlerCalls.call(this.flow.handler, value, this.holder.context);
         }
         return Unit.INSTANCE;
      }
   }
