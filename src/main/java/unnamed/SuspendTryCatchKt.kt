/*
 * Calls a flow-collector action with a cause, written out by hand as a suspend state machine. The
 * frame keeps the label and, while the action is suspended, the cause. Label 0 calls the action,
 * and label 1 handles its resumed result. On either path a failure gets the cause attached as
 * suppressed before it is rethrown, unless the failure is the cause itself.
 */
@file:JvmName("SuspendTryCatchKt")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [action] for [collector] with [cause]. When the action fails, [cause] is added
 * to that failure as suppressed before it is rethrown.
 */
fun invokeSafely(
    collector: FlowCollector<Any?>?,
    action: Function3<FlowCollector<Any?>?, Throwable?, Continuation<Any?>, Any?>,
    cause: Throwable?,
    continuation: Continuation<Any?>?,
): Any? {
    val frame: InvokeSafelyContinuation
    // A set sign bit on the label marks a frame that is resuming itself. The bit is cleared and
    // the frame reused; otherwise a new frame wraps the caller's continuation.
    if (continuation is InvokeSafelyContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
        frame = continuation
        frame.label -= Int.MIN_VALUE
    } else {
        frame = InvokeSafelyContinuation(continuation)
    }
    val result = frame.result
    var error = cause
    when (frame.label) {
        0 -> {
            ResultKt.throwOnFailure(result)
            val outcome: Any?
            try {
                frame.savedCause = cause
                frame.label = 1
                outcome = action.invoke(collector, cause, frame)
            } catch (thrown: Throwable) {
                // Throwable.addSuppressed refuses the throwable itself, hence the identity check.
                if (error != null && error !== thrown) {
                    thrown.addSuppressed(error)
                }
                throw thrown
            }
            val suspended: Any = COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        1 -> {
            error = frame.savedCause
            try {
                ResultKt.throwOnFailure(result)
            } catch (thrown: Throwable) {
                if (error != null && error !== thrown) {
                    thrown.addSuppressed(error)
                }
                throw thrown
            }
        }
        else -> {
            Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
    }
    return Unit
}
