/*
 * Coroutine whose resumption is decided by one atomic int, read and changed through
 * DECISION_UPDATER without locks.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SafeResumption extends ScopeCoroutine {
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(SafeResumption.class, "_decision$volatile");
    // Looked up by name through DECISION_UPDATER.
    private volatile int _decision$volatile;

    public SafeResumption(Continuation continuation, CoroutineContext executionContext) {
        super(continuation, executionContext);
    }

    @Override
    public final void resumeWith(Object result) {
        tryResume(result);
    }

    /**
     * A decision of 0 is swapped to 2 and the call returns without resuming here. A decision of 1
     * resumes the intercepted continuation with a success result, and any other value reports
     * "Already resumed". A failed compareAndSet means another thread moved the decision, so the
     * loop reads it again.
     */
    @Override
    public final void tryResume(Object result) {
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater;
        do {
            atomicIntegerFieldUpdater = DECISION_UPDATER;
            int i = atomicIntegerFieldUpdater.get(this);
            if (i != 0) {
                if (i == 1) {
                    CoroutineUtils.resume(IntrinsicsKt.intercepted(this.continuation), Results.success(result));
                    return;
                }
                Checks.error("Already resumed");
                return;
            }
        } while (!atomicIntegerFieldUpdater.compareAndSet(this, 0, 2));
    }
}
