/*
 * A continuation that re-enters EventDispatcher.dispatch when resumed. invokeSuspend saves the
 * result and sets label's sign bit, leaving its lower bits unchanged. It then passes itself to
 * dispatch, which can read its state, result and label.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public RequestCloseEvent  state;
    public Object result;
    public int label;
    public final EventDispatcher dispatcher;

    public SuspendContinuation(EventDispatcher eventDispatcher, ContinuationBase continuationBase) {
        super(continuationBase);
        this.dispatcher = eventDispatcher;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.dispatch(null, this);
    }
}
