package unnamed;

public final class ContinuationImplA extends ContinuationBase {
    public final SuspendFunction body;
    public SuspendFunction result;
    public SuspendOwner owner;
    public boolean suspended;
    public Object savedValue;
    public int labelBits;

    public ContinuationImplA(SuspendFunction body, ContinuationBase completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object resumeWithResult(Object value) {
        this.savedValue = value;
        this.labelBits |= Integer.MIN_VALUE;
        return this.body.invoke(null, this);
    }
}
