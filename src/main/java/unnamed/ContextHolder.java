package unnamed;

public final class ContextHolder implements HasContext, HasValue, Marker {
   public final Holder holder;

   public ContextHolder(Holder holder) {
      this.holder = holder;
   }

   @Override
   public final Context3 context() {
      return this.holder;
   }

   @Override
   public final int priority() {
      return (Integer) get(Key.PRIORITY);
   }
}
