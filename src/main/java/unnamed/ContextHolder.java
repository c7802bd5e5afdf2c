package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextHolder implements HasContext, HasValue, Marker {
   public final Holder holder;
   // The K role (a kotlinx select, SelectInstance): the context of the selecting coroutine, which a
   // channel's undelivered-element handler (UndeliveredElementCallback) runs in.
   public final CoroutineContext context;

   public ContextHolder(Holder holder) {
      this.holder = holder;
      this.context = null;
   }

   public ContextHolder(CoroutineContext context) {
      this.holder = null;
      this.context = context;
   }

   @Override
   public final OptionsConfig context() {
      return this.holder;
   }

   @Override
   public final int priority() {
      return (Integer) get(Key.PRIORITY);
   }
}
