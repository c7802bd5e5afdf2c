package unnamed;

import android.util.Log;

public final class ResumeModeCoroutine extends SuspendLambdaBase implements SuspendFunction {
    public final sp1 state;
    public final boolean resumeMode;

    public ResumeModeCoroutine(hw continuation, sp1 state, boolean resumeMode) {
        super(2, continuation);
        this.state = state;
        this.resumeMode = resumeMode;
    }

    /**
     * Builds a fresh copy and runs it at once. invokeSuspend never suspends, so this always
     * returns unit.
     */
    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        dx scope = (dx) scopeArg;
        ResumeModeCoroutine coroutine = (ResumeModeCoroutine) create((hw) completion, scope);
        to1 unit = to1.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final hw create(hw continuation, Object obj) {
        return new ResumeModeCoroutine(continuation, this.state, this.resumeMode);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.b(obj);
        sp1 target = this.state;
        // A closed camera skips setup. The debug line is written only when the debug level is
        // enabled.
        if (target.h.b()) {
            if (DebugLogger.e(3, "CXCP")) {
                Log.d("CXCP", "UseCaseCamera is closed before setActiveResumeMode, skipping setup.");
            }
        } else {
            ok session = target.a.a();
            boolean enabled = this.resumeMode;
            ih settings = session.X;
            // The flag is written under settings.q so code locking the same object sees a
            // consistent value.
            synchronized (settings.q) {
                settings.r = enabled;
            }
        }
        return to1.a;
    }
}
