/*
 * Continuation frame that stores the resumed value, sets the sign bit of labelBits, and re-enters
 * body with itself as the continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContinuationImplA extends ContinuationBase {
    public final Function2 body;
    public Function2 result;
    public SuspendOwner owner;
    public boolean suspended;
    public Object savedValue;
    public int labelBits;

    public ContinuationImplA(Function2 body, ContinuationBase completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.savedValue = value;
        // ORing Integer.MIN_VALUE sets only the sign bit and leaves the lower label bits
        // unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        return this.body.invoke(null, this);
    }
}
