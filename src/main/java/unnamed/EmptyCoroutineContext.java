/*
 * Singleton CoroutineContext holding no elements. get finds nothing, minusKey returns it
 * unchanged, fold returns the initial value, and plus returns the other context, so combining it
 * with any context has no effect.
 */
package unnamed;

import java.io.Serializable;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
   public static final EmptyCoroutineContext INSTANCE;

   static {
      EmptyCoroutineContext instance = new EmptyCoroutineContext();
      INSTANCE = instance;
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContext.Key key) {
      return this;
   }

   @Override
   public final int hashCode() {
      return 0;
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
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
   public final CoroutineContext.Element get(CoroutineContext.Key key) {
      return null;
   }
}
