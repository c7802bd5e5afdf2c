/*
 * Runs one of many small deferred jobs, chosen by an integer kind and fed up to three untyped
 * arguments that run() casts back to the types its branch expects. Most branches hand off to
 * executors, method channels or callbacks so that work can move between threads. The sign-in
 * branches chain together: kind 7 polls on a worker, then posts kind 1 on success or kind 2 on
 * failure to the main executor, and kind 1 starts a commit on the serial executor. Each task holds
 * no state beyond its final fields, so it can be posted once and run once.
 */
package unnamed;

import android.content.Intent;
import android.util.Size;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final Object arg0;
    public final int kind;

    /**
     * The caller must pass arguments whose types match the branch in run() for the given kind, or
     * the casts there throw ClassCastException.
     */
    public DispatchTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.arg0 = first;
        this.arg1 = second;
        this.arg2 = third;
    }

    /**
     * Fixes kind 16: run() hands the command to the device session's handler and reports the
     * outcome to the completer.
     */
    public DispatchTask(DeviceSession target, Command method, ResultCompleter listener) {
        this.kind = 16;
        Map result;
        result = Collections.EMPTY_MAP;
        this.arg0 = target;
        this.arg1 = method;
        this.arg2 = listener;
    }

    /**
     * Fixes kind 17, the channel-session counterpart of kind 16.
     */
    public DispatchTask(ChannelSession target, Command method, ResultCompleter listener) {
        this.kind = 17;
        Map result;
        result = Collections.EMPTY_MAP;
        this.arg0 = target;
        this.arg1 = method;
        this.arg2 = listener;
    }

    @Override
    public final void run() {
        // These locals are shared across branches: index drives the loops in kinds 13 and 22,
        // reschedule stays true if the future in kind 22 fails, and found holds the search or poll
        // result in kinds 13 and 7.
        int index = 0;
        boolean reschedule = true;
        Object found = null;
        switch (kind) {
            case 0: {
                Throwable error = (Throwable) arg0;
                ResultForwarder forwarder = (ResultForwarder) arg1;
                List results = (List) arg2;
                // An error takes precedence, so results reach onResult only when no error was
                // supplied.
                if (error != null) {
                    forwarder.callback.onError(error);
                } else {
                    forwarder.callback.onResult(results);
                }
                return;
            }
            case 1: {
                SharedAuthHost controller = (SharedAuthHost) arg0;
                PruningQueue attempt = (PruningQueue) arg1;
                UserSession session = (UserSession) arg2;
                // Ignores the success if the controller is closed or a newer attempt has replaced
                // this one.
                if (!controller.closed && controller.appleFlow == attempt) {
                    AuthFlowRegistry store = controller.sessionStore;
                    AuthFlow key = attempt.flow;
                    // Checking that the flow is active and setting committing happen under one
                    // lock on the store, so no other holder of that lock sees an active flow
                    // between the two steps.
                    synchronized (store) {
                        if (!store.isActive(key)) {
                            return;
                        }
                        store.committing = true;
                    }
                    attempt.stage = PurchaseStage.COMMITTING;
                    DispatchTask timeout = (DispatchTask) attempt.timeoutTask;
                    if (timeout != null) {
                        // Cancels the pending timeout so it cannot cancel the attempt once commit
                        // has started.
                        controller.mainHandler.removeCallbacks(timeout);
                    }
                    MethodChannel channel = controller.channel;
                    Map event = Collections.singletonMap("attempt_id", attempt.flow.flowId);
                    event.getClass();
                    channel.invokeMethod("authCommitting", event, null);
                    AuthFlow commitKey = attempt.flow;
                    SessionCallback commitCallback = new SessionCallback(controller, attempt);
                    // Commit runs on the serial executor; its outcome comes back through
                    // SessionCallback bound to this controller and attempt.
                    controller.serialExecutor.execute(new TaskRunnable2(controller, commitKey, session, commitCallback, 1));
                }
                return;
            }
            case 2: {
                SharedAuthHost controller = (SharedAuthHost) arg0;
                PruningQueue attempt = (PruningQueue) arg1;
                Exception error = (Exception) arg2;
                if (!controller.closed && controller.appleFlow == attempt) {
                    // Runs only for the current, open attempt; the exception is mapped to an error
                    // code before the attempt is cancelled.
                    controller.cancelAppleFlow(attempt.flow.flowId, SharedAuthHost.authErrorCode(error));
                }
                return;
            }
            case 3: {
                SharedAuthHost controller = (SharedAuthHost) arg0;
                MethodChannel pending = (MethodChannel) arg1;
                String verifier = (String) arg2;
                try {
                    AppleAuthClient client = controller.host;
                    String transactionId = (String) pending.primary;
                    client.getClass();
                    // Best-effort cancel of the remote transaction; any failure here is ignored.
                    client.request("cancel", new JSONObject().put("transaction_id", transactionId).put("code_verifier", verifier));
                } catch (Exception e) {
                }
                return;
            }
            case 4: {
                SharedAuthHost controller = (SharedAuthHost) arg0;
                UserSession expected = (UserSession) arg1;
                SessionCallback completion = (SessionCallback) arg2;
                if (!controller.closed) {
                    UserSession current = controller.sessionStore.current();
                    // The new session is accepted only if the store still holds the same user;
                    // otherwise the caller gets auth_stale.
                    if (current != null && current.userId.equals(expected.userId)) {
                        controller.currentSession = current;
                        MainActivityStateSupplier pending = controller.pendingRequest;
                        if (pending != null) {
                            pending.get();
                        }
                        Map value = controller.snapshot();
                        controller.channel.invokeMethod("sessionChanged", value, null);
                        // The same snapshot map is sent to Dart listeners and to the completion.
                        completion.complete(value, null);
                    } else {
                        completion.complete(null, "auth_stale");
                    }
                }
                return;
            }
            case 5: {
                SharedAuthHost controller = (SharedAuthHost) arg0;
                PruningQueue attempt = (PruningQueue) arg1;
                String attemptId = (String) arg2;
                // Timeout path: it cancels as stale only if this attempt is still the controller's
                // current one.
                if (controller.appleFlow == attempt) {
                    controller.cancelAppleFlow(attemptId, "auth_stale");
                }
                return;
            }
            case 6: {
                SharedAuthHost controller = (SharedAuthHost) arg0;
                Executor mainExecutor = controller.mainExecutor;
                Long requestId = (Long) arg1;
                Callback callback = (Callback) arg2;
                try {
                    // A failure to obtain the session is reported through a RequestRunnable on the
                    // main executor instead of the success task.
                    UserSession session = controller.keys().requireSession();
                    mainExecutor.execute(new TaskRunnable2(controller, requestId, session, callback, 0));
                } catch (Exception e) {
                    mainExecutor.execute(new RequestRunnable(controller, callback, 1));
                }
                return;
            }
            case 7: {
                SharedAuthHost controller = (SharedAuthHost) arg0;
                PruningQueue attempt = (PruningQueue) arg1;
                MethodChannel pending = (MethodChannel) arg2;
                long delay = 500L;
                try {
                    // Poll with exponential back-off while the attempt is still current and not expired.
                    while (found == null && controller.sessionStore.isActive(attempt.flow) && ((Instant) pending.tertiary).isAfter(Instant.now())) {
                        try {
                            found = controller.host.redeem((String) pending.primary, attempt.nonce);
                        } catch (AuthException e) {
                            // Only auth_pending is retried; any other auth error aborts polling
                            // and reaches the failure task below.
                            if (!Equality.areEqual(e.code, "auth_pending")) {
                                throw e;
                            }
                            Thread.sleep(delay);
                            // Delays grow 500, 1000, 2000, 4000 ms and then stay at 5000 ms.
                            delay = Math.min(delay * 2L, 5000L);
                        }
                    }
                    if (found == null) {
                        // Running out of time or losing the active flow without a result is
                        // reported as auth_stale.
                        throw new AuthException("auth_stale");
                    }
                    controller.mainExecutor.execute(new DispatchTask(1, controller, attempt, found));
                } catch (Exception e) {
                    controller.mainExecutor.execute(new DispatchTask(2, controller, attempt, e));
                }
                return;
            }
            case 8:
                ((RequestDispatcher) arg0).dispatch((DispatchRequest) arg1, (DispatchContext) arg2, null);
                return;
            case 9: {
                ModelUpdateManager view = (ModelUpdateManager) arg0;
                Callback callback = (Callback) arg1;
                Map update = (Map) arg2;
                // A closed view answers with an error instead of the update.
                if (!view.closed) {
                    callback.success(update);
                } else {
                    callback.error("model_updates_closed", "Model update view closed.", null);
                }
                return;
            }
            case 10: {
                NotificationSettingsController view = (NotificationSettingsController) arg0;
                KeyValuePair page = (KeyValuePair) arg1;
                Callback callback = (Callback) arg2;
                // The page is honored only if it is still the bound page and its account is still
                // the current account.
                if (!view.closed && Equality.areEqual(view.boundState, page) && Equality.areEqual(view.accountProvider.get(), page.key)) {
                    Object account = page.key;
                    String token = UUID.randomUUID().toString();
                    // A fresh random token replaces the bound pair, so a later call carrying the
                    // old pair fails the equality check above.
                    view.boundState = new KeyValuePair(account, token);
                    callback.success(view.buildPayload());
                } else {
                    callback.error("notifications_stale", "Your account changed. Refresh notification settings.", null);
                }
                return;
            }
            case 11: {
                CallbackRouter router = (CallbackRouter) arg0;
                RouteTarget target = (RouteTarget) arg1;
                Acknowledgement acknowledgement = (Acknowledgement) arg2;
                // Kinds 11 and 12 both route by the target's key; 11 sends an acknowledgement and
                // 12 sends a failure result.
                router.send(RouteKeys.keyOf(target), acknowledgement);
                return;
            }
            case 12: {
                CallbackRouter router = (CallbackRouter) arg0;
                RouteTarget target = (RouteTarget) arg1;
                RouteFailure failure = (RouteFailure) arg2;
                router.sendResult(RouteKeys.keyOf(target), failure);
                return;
            }
            case 13: {
                ArrayList items = (ArrayList) arg0;
                ItemListener listener = (ItemListener) arg1;
                String id = (String) arg2;
                try {
                    int size = items.size();
                    while (index < size) {
                        Object item = items.get(index);
                        index++;
                        // The first item with an equal id wins; if none matches or the match has
                        // no observer, nothing happens.
                        if (Equality.areEqual(((RegisteredItem) item).id(), id)) {
                            found = item;
                            break;
                        }
                    }
                    RegisteredItem match = (RegisteredItem) found;
                    if (match != null) {
                        ItemObserver observer = match.observer();
                        if (observer != null) {
                            observer.attach(listener);
                            return;
                        }
                    }
                    return;
                } catch (IllegalArgumentException e) {
                }
                return;
            }
            case 14: {
                EventScheduler scheduler = (EventScheduler) arg0;
                EventContext context = (EventContext) arg1;
                String backendName = context.backendName;
                EventRecord event = (EventRecord) arg2;
                scheduler.getClass();
                Logger logger = EventScheduler.logger;
                try {
                    EventBackend backend = scheduler.backends.lookup(backendName);
                    // A missing backend is only logged here, so the event is dropped.
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                    } else {
                        EventRecord decorated = ((HttpEventBackend) backend).decorate(event);
                        // The backend decorates the event first; scheduling then runs under the
                        // scheduler's guard as a SwitchTask of kind 2.
                        scheduler.guard.runCritical(new SwitchTask(2, scheduler, context, decorated));
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                }
                return;
            }
            case 15: {
                DeviceSession session = (DeviceSession) arg0;
                Runnable whenActive = (Runnable) arg1;
                Runnable otherwise = (Runnable) arg2;
                // Kinds 15 and 18 run exactly one of the two runnables, picked by the session's
                // active flag when the task runs.
                if (session.active) {
                    whenActive.run();
                } else {
                    otherwise.run();
                }
                return;
            }
            case 16: {
                DeviceSession session = (DeviceSession) arg0;
                Command command = (Command) arg1;
                Map empty = Collections.EMPTY_MAP;
                ResultCompleter completer = (ResultCompleter) arg2;
                try {
                    // Kinds 16 and 17 complete with null on success and pass any RuntimeException
                    // from the handler to the completer.
                    session.handler.handle(command);
                    completer.set(null);
                } catch (RuntimeException e) {
                    completer.setException(e);
                }
                return;
            }
            case 17: {
                ChannelSession session = (ChannelSession) arg0;
                Command command = (Command) arg1;
                Map empty = Collections.EMPTY_MAP;
                ResultCompleter completer = (ResultCompleter) arg2;
                try {
                    session.handler.handle(command);
                    completer.set(null);
                } catch (RuntimeException e) {
                    completer.setException(e);
                }
                return;
            }
            case 18: {
                ChannelSession session = (ChannelSession) arg0;
                Runnable whenActive = (Runnable) arg1;
                Runnable otherwise = (Runnable) arg2;
                if (session.active) {
                    whenActive.run();
                } else {
                    otherwise.run();
                }
                return;
            }
            case 19: {
                FontLoaderTask task = (FontLoaderTask) arg0;
                MetadataRepoLoaderCallback callback = (MetadataRepoLoaderCallback) arg1;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) arg2;
                try {
                    FontConfig config = FontProviders.create(task.context);
                    if (config == null) {
                        // A device without a font provider is reported through onFailed in the
                        // catch below.
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader loader = (FontMetadataLoader) config.loader;
                    synchronized (loader.lock) {
                        // The executor is stored under the loader's lock before load() starts.
                        loader.executor = executor;
                    }
                    config.loader.load(new ShutdownOnTerminate(callback, executor));
                } catch (Throwable e) {
                    callback.onFailed(e);
                    // On any failure the callback is told first, then the executor is shut down.
                    executor.shutdown();
                }
                return;
            }
            case 20: {
                FirebaseMessagingService service = (FirebaseMessagingService) arg0;
                Intent intent = (Intent) arg1;
                TaskCompletion completion = (TaskCompletion) arg2;
                try {
                    service.handleIntent(intent);
                } finally {
                    // The completion is finished even when handleIntent throws.
                    completion.finish(null);
                }
                return;
            }
            case 21:
                ((ListenerRegistry) arg0).register((Executor) arg1, (RegisteredListener) arg2);
                return;
            case 22: {
                WorkProcessor processor = (WorkProcessor) arg0;
                Future future = (ResultFuture) arg1;
                WorkRunner runner = (WorkRunner) arg2;
                try {
                    // If the future fails or the wait is interrupted, reschedule keeps its default
                    // of true.
                    reschedule = (Boolean) future.get();
                } catch (InterruptedException | ExecutionException e) {
                }
                synchronized (processor.lock) {
                    ChangeSource workId = WorkIds.idOf(runner.spec);
                    String id = workId.value;
                    // The runner is removed only if it is still the one registered for this id, so
                    // a newer runner for the same id is left in place.
                    if (processor.findRunner(id) == runner) {
                        processor.removeRunner(id);
                    }
                    TaggedLogger.getInstance().forDebug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + id + " executed; reschedule = " + reschedule);
                    ArrayList listeners = processor.listeners;
                    int size = listeners.size();
                    // Listeners are notified while the processor lock is held.
                    while (index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        ((ChangeListener) listener).onChanged(workId, reschedule);
                    }
                }
                return;
            }
            case 23:
                ((EntryWriter) arg0).writeEntry((WriterTarget) arg1, (Map.Entry) arg2);
                return;
            default: {
                // Any kind not listed above is treated as a surface request for a SurfaceView
                // preview.
                SurfaceViewPreview preview = (SurfaceViewPreview) arg0;
                SurfaceRequestHandle request = (SurfaceRequestHandle) arg1;
                SwitchTask listener = (SwitchTask) arg2;
                SurfaceCallback callback = preview.surfaceCallback;
                callback.cancelPrevious();
                // If the previous surface was already provided, the flag is reset and the new
                // request is told no surface will come, then completed with null.
                if (callback.provided) {
                    callback.provided = false;
                    request.willNotProvide();
                    request.completer.set(null);
                } else {
                    callback.request = request;
                    callback.listener = listener;
                    Size resolution = request.resolution;
                    callback.targetSize = resolution;
                    callback.completed = false;
                    // When the current surface cannot complete the request, the holder's fixed
                    // size is set to the requested resolution and completion waits for a new
                    // surface.
                    if (!callback.tryComplete()) {
                        DebugLogger.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                        callback.owner.surfaceView.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
                    }
                }
                return;
            }
        }
    }

    /**
     * The kind must be 11 with an Acknowledgement payload or 12 with a RouteFailure payload to
     * match the casts in run(); keys is not stored.
     */
    public DispatchTask(CallbackRouter router, RouteKeys keys, RouteTarget target, Object payload, int kind) {
        this.kind = kind;
        this.arg0 = router;
        this.arg1 = target;
        this.arg2 = payload;
    }

    /**
     * Fixes kind 14; the failures argument is not stored.
     */
    public DispatchTask(EventScheduler scheduler, EventContext context, Require failures, EventRecord event) {
        this.kind = 14;
        this.arg0 = scheduler;
        this.arg1 = context;
        this.arg2 = event;
    }
}
