/*
 * Runs one of eighteen suspend bodies as a hand-built state machine over a single captured value,
 * with kind choosing the body. invoke gets a fresh instance from create, which keeps captured and
 * kind, and then calls invokeSuspend with Unit as its first input. invokeSuspend keeps its resume
 * point in label. Label 0 starts the body. If a suspending call returns COROUTINE_SUSPENDED, that
 * value is passed up, and the later resume comes back with label 1 or 2 and the call's result or
 * failure as input. The bodies wait on flows, futures, jobs or delays, shut down camera backends
 * and executors, report worker results and release resources after a delay.
 */
package unnamed

import android.util.Log
import androidx.work.ListenableWorker.Result as WorkerResult
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Several suspend lambda bodies in one class: [kind] picks the body to run and
 * [captured] holds the single value that body works on.
 */
class BackgroundTaskCoroutine(
    @JvmField val captured: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of this instance. It is 0 before the first step. Just before the suspending
     * call it is set to 1, or to 2 for the second wait in kinds 3 and 9, so the next invokeSuspend
     * continues after that call. Any other value reaches the 'call to resume before invoke' error.
     * invoke always runs a copy made by create, so each run starts at 0.
     */
    @JvmField
    var label = 0

    // Kotlin takes no Java resumeWith(Object) as the override of this one, so the result is handed
    // to the base from here.
    override fun resumeWith(result: Result<Any?>) = resume(result.getOrNull(), result.exceptionOrNull())

    /**
     * create's kind-15 branch builds its copy through this constructor, which puts the camera into
     * captured and fixes kind at 15.
     */
    constructor(completion: Continuation<Any?>?, camera: UseCaseCamera?) : this(camera, completion, 15)

    /**
     * Starts one run. The arguments are cast to a scope and a completion, and create builds a new
     * instance bound to that completion. That instance's first step then runs at once with Unit as
     * input. The return is the body's result, or COROUTINE_SUSPENDED, in which case the body
     * finishes later through the completion.
     */
    override fun invoke(scopeArg: Any?, completionArg: Any?): Any? {
        val scope = scopeArg as CoroutineScope?
        val completion = completionArg as Continuation<Any?>?
        return (create(completion, scope) as BackgroundTaskCoroutine).invokeSuspend(Unit)
    }

    /**
     * Copies this lambda for a new completion, keeping captured and kind, and label starts at 0 in
     * the copy. Each cast names the type that the matching body in invokeSuspend uses, so a
     * captured value of the wrong type fails here with ClassCastException. Null passes because
     * every target type is nullable. Any kind outside 0 to 16 yields a kind-17 copy, which
     * invokeSuspend runs through its else branch.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (kind) {
            0 -> BackgroundTaskCoroutine(captured as StateAwaiter?, completion, 0)
            1 -> BackgroundTaskCoroutine(captured as CollectingHost?, completion, 1)
            2 -> BackgroundTaskCoroutine(captured as CameraBackends?, completion, 2)
            3 -> BackgroundTaskCoroutine(captured as PendingOperation?, completion, 3)
            4 -> BackgroundTaskCoroutine(captured as CameraHandle?, completion, 4)
            5 -> BackgroundTaskCoroutine(captured as DeferredResultHolder?, completion, 5)
            6 -> BackgroundTaskCoroutine(captured as ComputationSource?, completion, 6)
            7 -> BackgroundTaskCoroutine(captured as CoroutineWorker?, completion, 7)
            8 -> BackgroundTaskCoroutine(captured as EventSink?, completion, 8)
            9 -> BackgroundTaskCoroutine(captured as ResourcePair?, completion, 9)
            10 -> BackgroundTaskCoroutine(captured as StoredValueReader?, completion, 10)
            11 -> BackgroundTaskCoroutine(captured as LoopTask?, completion, 11)
            12 -> BackgroundTaskCoroutine(captured as ScopedTaskOwner?, completion, 12)
            13 -> BackgroundTaskCoroutine(captured as FetchSource?, completion, 13)
            14 -> BackgroundTaskCoroutine(captured as AwaitableValue?, completion, 14)
            15 -> BackgroundTaskCoroutine(completion, captured as UseCaseCamera?)
            16 -> BackgroundTaskCoroutine(captured as List<*>?, completion, 16)
            else -> BackgroundTaskCoroutine(captured as DelayedReleaser?, completion, 17)
        }
    }

    /**
     * o is Unit on the first call. On a resume it holds the result or failure of the suspending
     * call the body last waited on, and ResultKt.throwOnFailure rethrows a failure so it leaves
     * the body. Each branch returns the body's value, or COROUTINE_SUSPENDED while it is waiting.
     */
    override fun invokeSuspend(o: Any?): Any? {
        when (kind) {
            // Waits for the first value of the owner's state flow that the predicate accepts, then
            // runs onReady. The matched value itself is not used.
            0 -> {
                val awaiter = captured as StateAwaiter
                val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(o)
                } else {
                    ResultKt.throwOnFailure(o)
                    val stateFlow = awaiter.owner.stateFlow
                    val predicate = FlowPredicate(2, null, 0)
                    label = 1
                    // When first finds a match without suspending, control falls through and
                    // onReady runs in this same call. Otherwise onReady runs on the resume with
                    // label 1.
                    if (FlowOperators.first(stateFlow, predicate, this) === suspended) {
                        return suspended
                    }
                }
                awaiter.onReady.run()
                return Unit
            }
            // Collects the host's event flow with an EventCollector bound to the host, so this
            // body finishes with Unit only once collect returns without suspending or resumes.
            1 -> {
                val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(o)
                } else {
                    ResultKt.throwOnFailure(o)
                    val host = captured as CollectingHost
                    val eventFlow = host.eventFlow
                    val handler = EventCollector(1, host)
                    label = 1
                    if (eventFlow.collect(handler, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Shuts down every Camera2Backend in the backends map. Each backend's resource handle
            // is released at once, then an async shutdown is started in that backend's own
            // coroutine scope, and the body waits for all of them together.
            2 -> {
                val unit: Any = Unit
                val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(o)
                } else {
                    ResultKt.throwOnFailure(o)
                    val cameraBackends = captured as CameraBackends
                    // label is set before the loop because the only suspension point is awaitAll
                    // below, and the resume must come back after it.
                    label = 1
                    Log.d("CXCP", "CameraBackends#shutdown")
                    val backends = cameraBackends.backends
                    val shutdowns = ArrayList<Any?>(backends.size)
                    for (entry in backends.entries) {
                        // Each map value is cast to Camera2Backend. Any other type fails here with
                        // ClassCastException, after the earlier entries have already been released
                        // and had their shutdowns started.
                        val backend = entry.value as Camera2Backend
                        Log.d("CXCP", "Camera2Backend#shutdownAsync")
                        ResourceUtils.release(backend.resources.handle)
                        shutdowns.add(
                            CoroutineBuilders.asyncWithDefaults(
                                backend.coroutineHolder.scope,
                                null,
                                SuspendBlock(backend, null, 0),
                                3,
                            )
                        )
                    }
                    // The results from awaitAll are dropped. Any value other than
                    // COROUTINE_SUSPENDED becomes Unit, so the body returns Unit whether it
                    // finishes now or on resume.
                    val awaited = AwaitSupport.awaitAll(shutdowns, this)
                    if ((if (awaited !== suspended) unit else awaited) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Waits for the operation's completion signal, then waits a further 2000 ms. Label 1
            // resumes after the first wait, and label 2 resumes after the delay, when the body
            // just returns Unit.
            3 -> {
                val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultKt.throwOnFailure(o)
                            return Unit
                        }
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(o)
                } else {
                    ResultKt.throwOnFailure(o)
                    // The completion is cast to CompletableSignal before it is used, so the
                    // pending operation must hold that type.
                    val completion: AwaitableJob = (captured as PendingOperation).completion as CompletableSignal
                    label = 1
                    if (completion.await(this) === suspended) {
                        return suspended
                    }
                }
                label = 2
                // Both paths meet here, so the delay also runs straight after await when await did
                // not suspend.
                if (Delays.delay(2000L, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Waits for the first camera state the predicate accepts and turns it into an
            // OpenResult. The camera is kept only when it opened and is released in every other
            // case.
            4 -> {
                val camera = captured as CameraHandle
                val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
                var result = o
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val cameraStates = camera.cameraStates
                    val predicate = FlowPredicate(2, null, 2)
                    label = 1
                    result = FlowOperators.first(cameraStates, predicate, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // For example, an opened state gives OpenResult(camera, null, 2). A closing or
                // closed state releases the camera and gives OpenResult(null, cause, 1) with that
                // state's cause. An unopened state releases the camera and then fails as
                // unexpected.
                val cameraState = result as CameraState?
                var openResult: OpenResult? = null
                if (cameraState is CameraStateOpened) {
                    openResult = OpenResult(camera, null, 2)
                } else if (cameraState is CameraStateClosing) {
                    camera.release()
                    openResult = OpenResult(null, cameraState.cause, 1)
                } else if (cameraState is CameraStateClosed) {
                    camera.release()
                    openResult = OpenResult(null, cameraState.cause, 1)
                } else if (cameraState is CameraStateUnopened) {
                    camera.release()
                    Failures.throwUnexpected(cameraState, "Unexpected CameraState: ")
                } else {
                    // Reached for a state of any type not handled above, including null from the
                    // cast.
                    Failures.throwNoWhenBranch()
                }
                return openResult
            }
            // Awaits the holder's deferred. The value from await is returned unchanged, so
            // COROUTINE_SUSPENDED passes straight up to the caller, and the later resume returns
            // the awaited value through o.
            5 -> {
                var result = o
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val deferred = (captured as DeferredResultHolder).deferred
                    label = 1
                    result = deferred.await(this)
                }
                return result
            }
            // Same single-step pattern as kind 5, with source.compute as the suspending call.
            6 -> {
                var result = o
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val source = captured as ComputationSource
                    label = 1
                    result = source.compute(this)
                }
                return result
            }
            // Runs the worker's doWork and reports the outcome through the worker's future: a
            // WorkerResult goes through set and any throwable through setException. The body
            // returns Unit in both cases, so a failing doWork does not fail this coroutine.
            7 -> {
                val worker = captured as CoroutineWorker
                val future = worker.future
                val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
                var result = o
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    // On first entry a failure in o is rethrown here, outside the try, so it does
                    // not reach the future.
                    ResultKt.throwOnFailure(result)
                }
                // Any failure of the work, including a resumed failure, completes the future exceptionally.
                try {
                    // state is the label read before this step. A resume with label 1 therefore
                    // skips doWork and only checks o, and a failure in o then goes to
                    // setException.
                    if (state == 0) {
                        label = 1
                        result = worker.doWork(this)
                        if (result === suspended) {
                            return suspended
                        }
                    } else {
                        ResultKt.throwOnFailure(result)
                    }
                    // Reached on both paths: directly when doWork returned a value, or on resume
                    // with doWork's result in o.
                    future.set(result as WorkerResult?)
                } catch (e: Throwable) {
                    future.setException(e)
                }
                return Unit
            }
            // Emits the refresh signal to the sink once. emit's own return value is replaced by
            // Unit unless it is COROUTINE_SUSPENDED.
            8 -> {
                val unit: Any = Unit
                val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(o)
                } else {
                    ResultKt.throwOnFailure(o)
                    val eventSink = captured as EventSink
                    label = 1
                    val emitted = eventSink.emit(RefreshSignal.INSTANCE, this)
                    if ((if (emitted !== suspended) unit else emitted) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Stops the pair's first member, then its second, skipping whichever is null. For
            // example, with only second set, label goes from 0 straight to 2 and only
            // second.stop() runs.
            9 -> {
                val unit: Any = Unit
                val pair = captured as ResourcePair
                val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultKt.throwOnFailure(o)
                            return unit
                        }
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(o)
                } else {
                    ResultKt.throwOnFailure(o)
                    val first = pair.first
                    if (first != null) {
                        label = 1
                        first.stop()
                        // unit is Unit and never COROUTINE_SUSPENDED, so execution always goes on
                        // to the second member in this same call.
                        if (unit === suspended) {
                            return suspended
                        }
                    }
                }
                val second = pair.second
                if (second != null) {
                    label = 2
                    second.stop()
                    if (unit === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Reads the first snapshot from the repository's flow. It returns snapshot.toValue(),
            // or EmptyValue.INSTANCE when firstOrNull gives null.
            10 -> {
                val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
                var result = o
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // The repository's data source is cast to FlowDataSource, so a source of any
                    // other type fails here.
                    val dataFlow = ((captured as StoredValueReader).repository.dataSource as FlowDataSource).data()
                    label = 1
                    result = FlowOperators.firstOrNull(dataFlow, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                val snapshot = result as StoredSnapshot?
                return if (snapshot != null) {
                    snapshot.toValue()
                } else {
                    EmptyValue.INSTANCE
                }
            }
            // Hands this continuation to LoopTask.runLoop and reports suspension whatever runLoop
            // returns. The body ends with Unit only when it is resumed with label 1.
            11 -> {
                val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
                var outcome: Any? = null
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultKt.throwOnFailure(o)
                        outcome = Unit
                    } else {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    val task = captured as LoopTask
                    label = 1
                    LoopTask.runLoop(task, this)
                    outcome = suspended
                }
                return outcome
            }
            // Runs SuspendBlock kind 17 for the owner inside a ScopeCoroutine built on this
            // continuation and its context. If start returns COROUTINE_SUSPENDED the body waits
            // for the resume. Otherwise it finishes with Unit in this call.
            12 -> {
                val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(o)
                } else {
                    ResultKt.throwOnFailure(o)
                    val owner = captured as ScopedTaskOwner
                    label = 1
                    val block = SuspendBlock(owner, null, 17)
                    val coroutine = ScopeCoroutine(this, context)
                    if (CoroutineStarter.start(coroutine, true, coroutine, block) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Single step like kind 5, returning fetch's value or COROUTINE_SUSPENDED unchanged.
            13 -> {
                var result = o
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val source = captured as FetchSource
                    label = 1
                    result = source.fetch(this)
                }
                return result
            }
            // Same single-step pattern, with the captured value awaited as an AwaitableJob.
            14 -> {
                var result = o
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val job: AwaitableJob = captured as AwaitableValue
                    label = 1
                    result = job.await(this)
                }
                return result
            }
            // Closes a UseCaseCamera in two stages. First its executor is closed, then the surface
            // manager is told to stop, and the body waits for the manager's stop signal.
            15 -> {
                val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(o)
                } else {
                    ResultKt.throwOnFailure(o)
                    if (LogGate.isLoggable(Log.DEBUG, "CXCP")) {
                        Log.d("CXCP", "Closing " + (captured as UseCaseCamera))
                    }
                    val executorHolder = (captured as UseCaseCamera).executorHolder
                    // Only a caller for which tryClose returns true closes the executor. Otherwise
                    // that stage is skipped and the body goes straight to stopping the surface
                    // manager.
                    if (executorHolder.closeGuard.tryClose()) {
                        val executor: Any? = executorHolder.executor()
                        // An AutoCloseable executor is closed through close(). A plain
                        // ExecutorService is shut down by hand below, and any other type fails as
                        // unsupported.
                        if (executor is AutoCloseable) {
                            executor.close()
                        } else {
                            if (executor !is ExecutorService) {
                                Errors.throwUnsupportedType()
                                return null
                            }
                            // Shut the executor down and wait for it, keeping the thread's interrupt status.
                            val service: ExecutorService = executor
                            // The common ForkJoinPool is skipped and left running. Any other
                            // service is shut down unless it has already terminated.
                            if (service !== ForkJoinPool.commonPool()) {
                                var terminated = service.isTerminated
                                if (!terminated) {
                                    service.shutdown()
                                    var interrupted = false
                                    // Waits in one-day steps until the service terminates. The
                                    // first interrupt escalates to shutdownNow, and later
                                    // interrupts are swallowed so the wait goes on. Once
                                    // termination is seen, the interrupt flag is set again on the
                                    // thread.
                                    while (!terminated) {
                                        try {
                                            terminated = service.awaitTermination(1L, TimeUnit.DAYS)
                                        } catch (e: InterruptedException) {
                                            if (!interrupted) {
                                                service.shutdownNow()
                                                interrupted = true
                                            }
                                        }
                                    }
                                    if (interrupted) {
                                        Thread.currentThread().interrupt()
                                    }
                                }
                            }
                        }
                    }
                    // Under the manager's lock, checking and creating stopSignal happen as one
                    // step. A second close that arrives while a stop is under way therefore gets
                    // the same signal and only logs a warning.
                    val manager = (captured as UseCaseCamera).surfaceManager.value as UseCaseSurfaceManager
                    val stopSignal: CompletableSignal = synchronized(manager.lock) {
                        var signal = manager.stopSignal
                        if (signal != null) {
                            if (LogGate.isLoggable(Log.WARN, "CXCP")) {
                                Log.w("CXCP", "UseCaseSurfaceManager is already stopping!")
                            }
                        } else {
                            // On the first stop: cancel any setup job, reset the session tracker
                            // and drop the active session. Then publish a new stop signal and let
                            // finishStopIfIdle act on it while the lock is still held.
                            val setupJob = manager.setupJob
                            if (setupJob != null) {
                                setupJob.cancel(null)
                            }
                            manager.sessionTracker.reset()
                            manager.activeSession = null
                            signal = CompletableSignal()
                            manager.stopSignal = signal
                            manager.finishStopIfIdle()
                        }
                        signal
                    }
                    // The signal is awaited after the synchronized block ends, so the lock is not
                    // held while this coroutine waits.
                    label = 1
                    if (stopSignal.await(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Asks each FutureProvider for its future, wraps the futures, combines them in a
            // CombinedFuture given the direct executor, and awaits the combined future. As in kind
            // 5, the awaited value or COROUTINE_SUSPENDED is returned unchanged.
            16 -> {
                var result = o
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val providers = captured as List<*>
                    // sizeOrDefault only sets the list's starting capacity. Every element is cast
                    // to FutureProvider, so any other element fails with ClassCastException.
                    val futures = ArrayList<Any?>(CollectionUtils.sizeOrDefault(providers))
                    for (provider in providers) {
                        futures.add(FutureUtils.wrap((provider as FutureProvider).future()))
                    }
                    val combined = CombinedFuture(ArrayList(futures), false, DirectExecutors.get())
                    label = 1
                    result = FutureAwait.await(combined, this)
                }
                return result
            }
            else -> {
                // Waits 1000 ms, then releases the DelayedReleaser's resource if it is still idle,
                // running releaseAction after the lock is dropped. For example, an activeCount of
                // 1 after the delay leaves the resource held and the action unrun.
                val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(o)
                } else {
                    ResultKt.throwOnFailure(o)
                    label = 1
                    if (Delays.delay(1000L, this) === suspended) {
                        return suspended
                    }
                }
                val releaser = captured as DelayedReleaser
                // Release only when nothing took the resource again during the delay.
                synchronized(releaser.lock) {
                    // Clearing pendingJob and setting released happen under the lock. A later run
                    // of this body then sees released and returns, and only a run that sets the
                    // flag reaches the release action.
                    if (releaser.released || releaser.activeCount != 0) {
                        return Unit
                    }
                    releaser.pendingJob = null
                    releaser.released = true
                }
                ((captured as DelayedReleaser).releaseAction as ReleaseAction).run()
                return Unit
            }
        }
    }
}
