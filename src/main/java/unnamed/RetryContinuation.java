/*
 * Continuation for an EventDispatcher.process call. Its fields keep that call's state between
 * suspensions.
 */
package unnamed;

public final class RetryContinuation extends ContinuationBase {
    public OpenCommand state;
    public String key;
    public Object pending;
    public Object result;
    public int label;
    public final EventDispatcher owner;

    public RetryContinuation(EventDispatcher owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering owner.process with this same object.
        this.label |= 0x80000000;
        return this.owner.process(null, this);
    }
}
