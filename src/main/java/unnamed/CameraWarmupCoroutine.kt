/*
 * Runs one of three coroutine bodies for a ComponentHolder, chosen by caseIndex. Cases 0 and 1
 * collect the controller's events or updates source into a DetailsMetadataBuilder tagged 0 or 1.
 * Case 2 reads the session runtime and handle under the holder's lock and, when both exist, hands
 * a Notifier to the runtime's runner. invoke makes a fresh instance through create with the same
 * caseIndex and starts it, and label records whether that instance's body has already run.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class CameraWarmupCoroutine(
    private val owner: ComponentHolder,
    completion: Continuation<Any?>?,
    private val caseIndex: Int,
) : SuspendLambda(2, completion) {
    /**
     * Stays 0 until the body first runs, then becomes 1; a resume in any other state fails with
     * IllegalStateException.
     */
    private var label: Int = 0

    // Kotlin takes no Java resumeWith(Object) as the override of this one, so the result is handed
    // to the base from here.
    override fun resumeWith(result: Result<Any?>) = resume(result.getOrNull(), result.exceptionOrNull())

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        val continuation = completion as Continuation<Any?>
        // Cases 0 and 1 always answer COROUTINE_SUSPENDED, because their body either suspends in
        // collect or throws. Case 2 passes on Unit when the runner finished without suspending.
        return when (caseIndex) {
            0 -> {
                (create(continuation, coroutineScope) as CameraWarmupCoroutine).invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }

            1 -> {
                (create(continuation, coroutineScope) as CameraWarmupCoroutine).invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }

            else -> (create(continuation, coroutineScope) as CameraWarmupCoroutine).invokeSuspend(Unit)
        }
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = when (caseIndex) {
        0 -> CameraWarmupCoroutine(owner, completion, 0)
        1 -> CameraWarmupCoroutine(owner, completion, 1)
        else -> CameraWarmupCoroutine(owner, completion, 2)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                if (label != 0) {
                    // Reaching here means the collect returned and resumed this coroutine. The
                    // body has nothing after it, so this ends in KotlinNothingValueException.
                    if (label == 1) throw KotlinNothingValueException()
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    val holder = owner
                    val events = holder.controller.events
                    val collector = DetailsMetadataBuilder(holder, 0)
                    label = 1
                    events.source.collect(collector, this)
                    return COROUTINE_SUSPENDED
                }
            }

            1 -> {
                if (label != 0) {
                    if (label == 1) throw KotlinNothingValueException()
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    val holder = owner
                    val updates = holder.controller.updates
                    val collector = DetailsMetadataBuilder(holder, 1)
                    label = 1
                    updates.source.collect(collector, this)
                    return COROUTINE_SUSPENDED
                }
            }

            else -> {
                if (label != 0) {
                    // For case 2, label 1 means the runner resumed this coroutine. It falls
                    // through to return Unit without inspecting the result.
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    val holder = owner
                    label = 1
                    // The ref is shared with Notifier, so the Notifier works on the same handle
                    // that was read under the lock.
                    val stored = Ref.ObjectRef<SessionHandle?>()
                    val sessionJob: ActiveJob?
                    val session: SessionHandle?
                    synchronized(holder.lock) {
                        sessionJob = holder.sessionRuntime
                        stored.element = holder.sessionHandle
                        session = stored.element
                    }
                    val outcome = if (sessionJob != null && session != null) {
                        val handled = sessionJob.runner.run(Notifier(stored, 1, holder), this)
                        // Any runner result that did not suspend is reduced to Unit.
                        if (handled != COROUTINE_SUSPENDED) Unit else handled
                    } else {
                        Unit
                    }
                    if (outcome == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
        }
        return Unit
    }
}
