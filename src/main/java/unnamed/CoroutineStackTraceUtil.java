/*
 * Static setup only. DEBUG_MODE is always 0, and the initializer builds a stack frame and resolves
 * two class names, using fixed fallback names when a lookup throws. No computed value is stored in
 * a field.
 */
package unnamed;

public abstract class CoroutineStackTraceUtil {
    public static final int DEBUG_MODE;

    static {
        DEBUG_MODE = 0;
        Throwable e = new Exception();
        String simpleName = CoroutineBoundary.class.getSimpleName();
        // Frame 0 of an exception created here points at this initializer, supplying its file name
        // and line number.
        StackTraceElement myFrame = e.getStackTrace()[0];
        // The created frame is not kept.
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", myFrame.getFileName(), myFrame.getLineNumber());

        Object baseClassName;
        try {
            baseClassName = ContinuationBase.class.getCanonicalName();
        } catch (Throwable failure) {
            baseClassName = new FailureResult(failure);
        }
        // A FailureResult means getCanonicalName threw; exceptionOrNull then returns non-null and
        // the fixed name is used instead.
        String baseContinuationName = (String) (Results.exceptionOrNull(baseClassName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : baseClassName);

        Object recoveryClassName;
        try {
            recoveryClassName = CoroutineStackTraceUtil.class.getCanonicalName();
        } catch (Throwable failure) {
            recoveryClassName = new FailureResult(failure);
        }
        String stackTraceRecoveryName = (String) (Results.exceptionOrNull(recoveryClassName) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : recoveryClassName);
    }
}
