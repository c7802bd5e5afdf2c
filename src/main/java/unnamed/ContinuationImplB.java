/*
 * Continuation frame that saves the resumed value, flags label by ORing in the sign bit, and hands
 * itself back to the owner's resumeNode.
 */
package unnamed;

public final class ContinuationImplB extends ContinuationBase {
    public final SuspendNode owner;
    public Object result;
    public int label;

    public ContinuationImplB(SuspendNode owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeNode(this);
    }
}
