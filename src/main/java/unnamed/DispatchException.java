/*
 * Wraps a throwable that a coroutine dispatcher threw, naming the dispatcher and context in the
 * message; getCause returns the throwable from its own field.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchException extends Exception {
   public final Throwable cause;

   public DispatchException(Throwable cause, CoroutineDispatcher dispatcher, CoroutineContext context) {
      super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, cause);
      this.cause = cause;
   }

   @Override
   public final Throwable getCause() {
      return this.cause;
   }
}
