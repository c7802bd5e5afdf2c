package unnamed;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
   public static final EmptyCoroutineContext INSTANCE;

   static {
      EmptyCoroutineContext instance = new EmptyCoroutineContext();
      INSTANCE = instance;
   }

   @Override
   public final CoroutineContext minusKey(ByteTransform key) {
      return this;
   }

   @Override
   public final int hashCode() {
      return 0;
   }

   @Override
   public final Object fold(Object initial, SuspendFunction operation) {
      return initial;
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return context;
   }

   @Override
   public final String toString() {
      return "EmptyCoroutineContext";
   }

   @Override
   public final ContextElement get(ByteTransform key) {
      return null;
   }
}
