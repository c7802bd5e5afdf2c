/*
 * Holds the state a dispatch call keeps across suspension; resuming stores the result, marks the
 * state as resumed and calls the owner's dispatch again with this continuation.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation extends ContinuationBase {
    public final EventDispatcher owner;

    public IteratorContinuation(EventDispatcher dispatcher, ContinuationBase completion) {
        super(completion);
        this.owner = dispatcher;
    }

    public Object result;
    public int suspendState;
    public ResetCommand state;
    public Iterator iterator;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state so the suspended call knows it is being resumed.
        this.suspendState |= 0x80000000;
        return this.owner.dispatch(null, this);
    }


}
