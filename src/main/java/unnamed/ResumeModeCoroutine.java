/*
 * A suspend lambda that stores the resume-mode flag in the current camera session's settings. If
 * the camera state is already closed, it only logs at debug level. invoke builds a fresh copy
 * through create and runs its body once with Unit; the body has no suspension point, so it
 * finishes inside that call.
 */
package unnamed;

import android.util.Log;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResumeModeCoroutine extends SuspendLambdaBase implements Function2 {
    public final UseCaseCameraState state;
    public final boolean resumeMode;

    public ResumeModeCoroutine(Continuation continuation, UseCaseCameraState state, boolean resumeMode) {
        super(2, continuation);
        this.state = state;
        this.resumeMode = resumeMode;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        // create copies state and resumeMode into a new instance bound to the given completion;
        // the scope argument is not kept.
        ResumeModeCoroutine coroutine = (ResumeModeCoroutine) create((Continuation) completion, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ResumeModeCoroutine(continuation, this.state, this.resumeMode);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        UseCaseCameraState target = this.state;
        // The closed check comes first, so a closed camera's session is not looked up at all.
        if (target.closedFlag.isClosed()) {
            // Logs only when the CXCP tag is loggable at DEBUG.
            if (DebugLogger.isLoggable(Log.DEBUG, "CXCP")) {
                Log.d("CXCP", "UseCaseCamera is closed before setActiveResumeMode, skipping setup.");
            }
        } else {
            // Takes the session that is current when the body runs, not when the lambda was
            // created.
            UseCaseCameraSession session = target.sessionSource.current();
            boolean enabled = this.resumeMode;
            ResumeModeSettings settings = session.settings;
            // The flag is written under settings.lock so code locking the same object sees a
            // consistent value.
            synchronized (settings.lock) {
                settings.activeResume = enabled;
            }
        }
        return Unit.INSTANCE;
    }
}
