/*
 * Continuation for EventDispatcher.dispatch. It stores the value it is resumed with, sets the sign
 * bit of label, and re-enters dispatch with itself, so dispatch can tell a resumption from a fresh
 * call and continue from its saved state.
 */
package unnamed;

import java.util.Iterator;

public final class DispatchContinuation extends ContinuationBase {
   public Iterator iterator;
   public PendingDispatch result;
   public Object savedValue;
   public int label;
   public final EventDispatcher dispatcher;

   public DispatchContinuation(EventDispatcher dispatcher, ContinuationBase completion) {
      super(completion);
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.savedValue = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.dispatcher.dispatch(null, this);
   }
}
