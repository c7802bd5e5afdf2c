/*
 * Continuation that stores its resume result and re-enters StreamValidator.validate with itself.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import kotlin.coroutines.Continuation;

public final class ResumableCoroutine extends ContinuationBase {
    public Object result;
    public Serializable savedKey;
    public int label;
    public Iterator iterator;

    /**
     * Sets the top bit of label before re-entering, so label 1 becomes 0x80000001 while the other
     * bits keep their values.
     */
    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return StreamValidator.validate(null, null, this);
    }

    public ResumableCoroutine(Continuation continuation) {
        super(continuation);
    }
}
