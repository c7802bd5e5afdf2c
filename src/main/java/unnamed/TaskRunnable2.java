/*
 * Packs eleven unrelated jobs into one Runnable. The constructor stores four untyped slots and a
 * kind, and run() picks a private method by kind; each method casts the slots to the types it
 * needs. Kinds 0 to 3 finish an auth session import, persist a session, report a failed sign-in
 * flow or start one. Kind 4 builds a page capture dialog, 5 applies a model-update command, 6 and
 * 7 forward camera capture callbacks, 8 registers a callback on the main thread, 9 cancels and
 * reschedules work, and any other kind releases a preview surface. Kinds 3 and 8 build new
 * instances of kinds 2 and 8 to move work to another executor or thread.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.work.impl.WorkDatabase;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    /**
     * What each slot holds depends on kind. A kind paired with slots of the wrong types fails with
     * ClassCastException at the first cast in its method.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaskRunnable2(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Commits tokens that were loaded for one store generation, refreshes the host's current
     * session, runs any pending request and reports a snapshot to the callback.
     */
    private final void finishImport() {
        SharedAuthHost auth = (SharedAuthHost) this.first;
        Long generation = (Long) this.second;
        UserSession tokens = (UserSession) this.third;
        Callback callback = (Callback) this.fourth;
        // A closed host returns before the callback is called, so the caller gets no result at
        // all.
        if (auth.closed) {
            return;
        }
        AuthFlowRegistry store = auth.sessionStore;
        long expectedGeneration = generation;
        synchronized (store) {
            // The check and the write share the store's monitor. A load whose generation is stale,
            // or one that arrives after the store has committed, therefore changes nothing.
            if (!store.committed && store.generation == expectedGeneration) {
                // Expired tokens are stored as no session.
                if (tokens != null) {
                    Instant now = Instant.now();
                    // isAfter is strict, so tokens that expire exactly at the current instant
                    // count as expired.
                    if (!tokens.expiresAt.isAfter(now)) {
                        tokens = null;
                    }
                }
                store.session = tokens;
                store.committed = true;
            }
        }
        // This runs even when the store ignored the tokens, so the callback sees whatever session
        // was committed earlier.
        auth.currentSession = auth.sessionStore.current();
        MainActivityStateSupplier pending = auth.pendingRequest;
        if (pending != null) {
            pending.get();
        }
        callback.success(auth.snapshot());
    }

    /**
     * Writes a session to key storage, reads it back, commits it to the store for this attempt and
     * reports one of four outcomes on the main executor. SessionResultTask kind 0 means the
     * attempt is no longer active, 1 means the commit was refused, and 2 means an error;
     * DispatchTask kind 4 means success.
     */
    private final void saveSession() {
        SharedAuthHost auth = (SharedAuthHost) this.first;
        AuthFlow attempt = (AuthFlow) this.second;
        UserSession tokens = (UserSession) this.third;
        SessionCallback callback = (SessionCallback) this.fourth;
        AuthFlowRegistry store = auth.sessionStore;
        Executor executor = auth.mainExecutor;
        // An inactive attempt writes nothing at all.
        if (!store.isActive(attempt)) {
            executor.execute(new SessionResultTask(auth, callback, 0));
            return;
        }
        try {
            // The write goes through the first keys() result. The readback and the cleanup each
            // use a separate keys() call.
            DirectorySyncer save = new DirectorySyncer(1, auth.keys(), KeyMaterial.class, "save",
                    "save(Lcom/example/bulkbuildr_mobile/auth/NativeAccountSession;)V", 0, 0, 0);
            KeyMaterial storage = auth.keys();
            KeyMaterial cleanup = auth.keys();
            UserSession saved;
            try {
                save.invoke(tokens);
                saved = storage.load();
                // The readback must return a session with the same userId as the tokens. Anything
                // else counts as a failed save and goes through the cleanup below.
                if (saved == null || !saved.userId.equals(tokens.userId)) {
                    throw new IllegalStateException("session_readback_failed");
                }
            } catch (Exception e) {
                // Clearing is attempted for every failure, including a failed readback. Its own
                // exception is swallowed so the original exception reaches the outer catch and is
                // reported as kind 2.
                try {
                    cleanup.clear();
                } catch (Exception ignored) {
                    // Clearing is best effort; the original failure is reported.
                }
                throw e;
            }
            // A refused commit clears the session just written, so storage does not keep a session
            // the store did not accept.
            if (!store.commit(attempt, saved)) {
                auth.keys().clear();
                executor.execute(new SessionResultTask(auth, callback, 1));
                return;
            }
            executor.execute(new DispatchTask(4, auth, saved, callback));
        } catch (Exception e) {
            executor.execute(new SessionResultTask(auth, callback, 2));
        }
    }

    /**
     * Cancels the host's current sign-in flow with a reason and an error code. The request is
     * dropped if the host is closed or the flow has since been replaced, so a late failure from an
     * older flow cannot cancel a newer one.
     */
    private final void reportFailure() {
        SharedAuthHost auth = (SharedAuthHost) this.first;
        PruningQueue flow = (PruningQueue) this.second;
        String reason = (String) this.third;
        Exception error = (Exception) this.fourth;
        if (auth.closed) {
            return;
        }
        if (auth.appleFlow != flow) {
            return;
        }
        auth.cancelAppleFlow(reason, SharedAuthHost.authErrorCode(error));
    }

    /**
     * Derives a challenge from the flow's nonce, asks the client to start with it, and hands the
     * result to a BrowserAuthTask on the main executor.
     */
    private final void startAuthorization() {
        SharedAuthHost auth = (SharedAuthHost) this.first;
        Executor executor = auth.mainExecutor;
        PruningQueue flow = (PruningQueue) this.second;
        AuthFlow attempt = (AuthFlow) this.third;
        String reason = (String) this.fourth;
        try {
            AppleAuthClient appleAuthClient = auth.host;
            PatternMatcher patternMatcher = VerifierFormat.PATTERN;
            String verifier = flow.nonce;
            String hash;
            // The challenge is the unpadded base64url SHA-256 of the verifier.
            if (VerifierFormat.PATTERN.matches(verifier)) {
                Base64.Encoder withoutPadding = Base64.getUrlEncoder().withoutPadding();
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                byte[] bytes = verifier.getBytes(Charsets.DEFAULT);
                hash = withoutPadding.encodeToString(messageDigest.digest(bytes));
            } else {
                Checks.fail("Failed requirement.");
                hash = null;
            }
            // Errors anywhere in this block, such as from MessageDigest.getInstance or start, go
            // to the catch below.
            MethodChannel result = appleAuthClient.start(hash);
            BrowserAuthTask task = new BrowserAuthTask(auth, flow, attempt, result, reason);
            executor.execute(task);
        } catch (Exception error) {
            // Posts a kind-2 instance with the slots in the order reportFailure reads them: host,
            // flow, reason, then error.
            executor.execute(new TaskRunnable2(auth, flow, reason, error, 2));
        }
    }

    /**
     * Shows the page capture dialog for a pending upload whose photo has been stored. It numbers
     * the page, builds the camera preview, toolbar, status text and shutter on the main thread,
     * and requests the camera provider.
     */
    private final void showCapture() {
        PhotoUploadManager manager = (PhotoUploadManager) this.first;
        PendingUpload upload = (PendingUpload) this.second;
        File stored = (File) this.third;
        DraftState draftState = (DraftState) this.fourth;
        // A stale upload gets its stored file passed to the cleanup task and no dialog is shown.
        // An upload is stale if it is no longer the pending one, if auto retry is off, or if its
        // context or generation is no longer current.
        if (manager.pendingUpload != upload || !manager.autoRetry
                || !manager.isCurrent(upload.context, upload.generation)) {
            manager.submit(new UploadCleanupTask(manager, upload, stored, 0));
            return;
        }
        upload.file = stored;
        String fileName = upload.replacingPageId;
        int count;
        // A replaced page keeps its own 1-based position, and any other page goes after the
        // existing ones. For example, with pages a, b and c, replacing b gives 2, while replacing
        // an id that is absent or making no replacement gives 4. A null draft state gives 1.
        if (fileName != null) {
            Integer position;
            if (draftState != null) {
                int index = -1;
                int i = 0;
                for (Iterator iterator = draftState.pages.iterator(); iterator.hasNext(); i++) {
                    if (((FileInfo) iterator.next()).id.equals(fileName)) {
                        index = i;
                        break;
                    }
                }
                position = index >= 0 ? index + 1 : null;
            } else {
                position = null;
            }
            if (position != null) {
                count = position;
            } else {
                count = (draftState != null ? draftState.pages.size() : 0) + 1;
            }
        } else {
            count = (draftState != null ? draftState.pages.size() : 0) + 1;
        }
        int reviewNumber = count;
        AccountCheck accountCheck = new AccountCheck(manager, upload, 1);
        SaveFileCallback saveCallback = new SaveFileCallback(manager, upload, stored);
        DeferredAction cancelAction = new DeferredAction(manager, 0, upload);
        Activity captureActivity = manager.activity;
        DialogHandle dialog = new DialogHandle(captureActivity, stored, reviewNumber, accountCheck, saveCallback, cancelAction);
        DisplayHolder preview = dialog.previewView;
        Dialog dialog2 = dialog.dialog;
        // Views may only be built on the main looper. From any other thread StateChecks.fail is
        // called and nothing is shown.
        if (Equality.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            // The account is checked before any view is built. If the check fails, the dialog is
            // dismissed with a message and the camera is never requested.
            if (!((Boolean) accountCheck.invoke())) {
                dialog.dismiss(null, "Your account changed.");
            } else {
                ViewGroup content = new FrameLayout(captureActivity);
                preview.setScaleType(PreviewScaleType.FILL_CENTER);
                content.addView(preview, new FrameLayout.LayoutParams(-1, -1));
                content.addView(new DashedFrameView(captureActivity), new FrameLayout.LayoutParams(-1, -1));
                LinearLayout toolbar = new LinearLayout(captureActivity);
                toolbar.setOrientation(0);
                toolbar.setGravity(16);
                toolbar.setPadding(dialog.dp(12), dialog.dp(14), dialog.dp(12), dialog.dp(14));
                toolbar.setBackgroundColor(-1728053248);
                toolbar.addView(dialog.button("Cancel", new DialogButtonListener(dialog, 0)));
                TextView title = new TextView(captureActivity);
                title.setText("Binder page " + reviewNumber);
                title.setTextSize(18.0f);
                title.setTextColor(-1);
                title.setGravity(17);
                toolbar.addView(title, new LinearLayout.LayoutParams(0, -2, 1.0f));
                View lightButton = dialog.button("Light", new DialogButtonListener(dialog, 1));
                lightButton.setContentDescription("Toggle camera light");
                toolbar.addView(lightButton);
                content.addView(toolbar, new FrameLayout.LayoutParams(-1, -2, 48));
                LinearLayout bottomBar = new LinearLayout(captureActivity);
                bottomBar.setOrientation(1);
                bottomBar.setGravity(17);
                bottomBar.setPadding(dialog.dp(20), dialog.dp(12), dialog.dp(20), dialog.dp(28));
                bottomBar.setBackgroundColor(-1291845632);
                TextView status = new TextView(captureActivity);
                status.setText("Keep the whole page in frame. Hold steady and avoid glare.");
                status.setTextSize(14.0f);
                status.setTextColor(-1);
                status.setGravity(17);
                // The status text and shutter are kept on the dialog handle so its own methods can
                // reach them after this method returns.
                dialog.statusView = status;
                LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(-1, -2);
                statusParams.bottomMargin = dialog.dp(18);
                bottomBar.addView(status, statusParams);
                View shutterView = new View(captureActivity);
                shutterView.setContentDescription("Photograph Binder page " + reviewNumber);
                shutterView.setImportantForAccessibility(1);
                shutterView.setFocusable(true);
                GradientDrawable background = new GradientDrawable();
                background.setShape(1);
                background.setColor(-1);
                background.setStroke(dialog.dp(5), -4473925);
                shutterView.setBackground(background);
                shutterView.setOnClickListener(new CallbackClickListener(2, dialog));
                dialog.shutter = shutterView;
                bottomBar.addView(shutterView, new LinearLayout.LayoutParams(dialog.dp(72), dialog.dp(72)));
                content.addView(bottomBar, new FrameLayout.LayoutParams(-1, -2, 80));
                dialog2.setContentView(content);
                dialog2.setOnCancelListener(new DialogCancelListener(dialog));
                dialog2.setOnDismissListener(new DialogDismissListener(dialog));
                dialog2.show();
                ProcessCameraProvider.Companion defaults = ProcessCameraProvider.Companion;
                // The provider future completes on its own. TaskRunnable kind 0 runs on the
                // activity's main executor once the future completes.
                ListenableFuture future = ProcessCameraProvider.getInstance(captureActivity);
                future.addListener(new TaskRunnable(dialog, 0, future), captureActivity.getMainExecutor());
                View button = dialog.shutter;
                if (button == null) {
                    Equality.throwUninitialized("shutter");
                    throw null;
                }
                // The shutter starts disabled, and nothing in this method enables it.
                button.setEnabled(false);
            }
            // The dialog becomes the cancel listener in both branches, including when it was just
            // dismissed because the account changed.
            manager.cancelListener = dialog;
        } else {
            StateChecks.fail("Check failed.");
        }
    }

    /**
     * Runs the model-update command named by action.method: check, reset or install. It clears the
     * installing flag (except for "read") and posts either the manager's status or a failure to
     * the callback on the main handler.
     */
    private final void applyModelAction() {
        ErrorReporter action = (ErrorReporter) this.first;
        ModelUpdateManager manager = (ModelUpdateManager) this.second;
        String sessionId = (String) this.third;
        Callback apply = (Callback) this.fourth;
        try {
            String str = (String) action.method;
            int hashCode = str.hashCode();
            // Each hash is confirmed with equals, so a different string with the same hash does
            // nothing. An unmatched method, such as "read", does no work but still reports status.
            if (hashCode == 94627080) {
                if (str.equals("check")) {
                    manager.checkForUpdate();
                }
            } else if (hashCode == 108404047) {
                if (str.equals("reset")) {
                    ModelStore cache = manager.cacheManager;
                    // Reset is refused while an install is running. The pointer write and the
                    // pruning happen under the cache lock, so neither can interleave with an
                    // install.
                    synchronized (cache.lock) {
                        if (cache.installing) {
                            throw new IllegalStateException("Cancel the model installation first");
                        }
                        cache.writePointer(null, null);
                        cache.pruneUnused();
                    }
                    // Reset also drops any reviewed release and the checked catalog file. The next
                    // install therefore needs a fresh check.
                    manager.pendingManifest = null;
                    CheckedCatalogStore store = (CheckedCatalogStore) manager.interactionStore.getValue();
                    synchronized (store) {
                        if (store.checkedFile().exists()) {
                            store.checkedFile().delete();
                        }
                    }
                    manager.checked = true;
                    manager.restartRequired = true;
                    manager.statusMessage = "Using bundled scanner models. Close and reopen the scanner to use them.";
                }
            } else if (hashCode == 1957569947 && str.equals("install")) {
                CheckedCatalogStore store = (CheckedCatalogStore) manager.interactionStore.getValue();
                byte[] bArr = store.read(new ChunkHandler(manager, 0));
                ModelManifest readManifest = bArr == null ? null
                        : manager.selectUpdate(ScannerModelUtils.parseModelManifest(bArr, manager.getAppVersion()));
                if (readManifest == null) {
                    manager.pendingManifest = null;
                }
                boolean installed = false;
                // Only the release that was reviewed and is still pending may be installed.
                if (readManifest != null && Equality.areEqual(readManifest.id, sessionId)) {
                    ModelManifest pending = manager.pendingManifest;
                    String currentRequired = pending == null ? null : pending.id;
                    if (Equality.areEqual(readManifest.id, currentRequired)) {
                        manager.statusMessage = "Downloading and verifying scanner models\u2026";
                        manager.cacheManager.install(readManifest, new DirectorySyncer(1, manager, ModelUpdateManager.class, "download",
                                "download(Lcom/example/bulkbuildr_mobile/scanner/ScannerInstalledArtifact;)Ljava/io/InputStream;",
                                0, 0, 2), new DeferredAction(manager, 2, readManifest), manager.sessionId);
                        manager.pendingManifest = null;
                        manager.restartRequired = true;
                        manager.statusMessage = "Installed verified scanner models. Close and reopen the scanner to use them.";
                        installed = true;
                    }
                }
                if (!installed) {
                    throw new IllegalStateException("Check and review this release again before installing");
                }
            }
            // The installing flag is cleared on both the success path and the failure path, but
            // never for "read".
            if (!((String) action.method).equals("read")) {
                manager.installing = false;
            }
            Map status = manager.getStatus();
            Handler handler = manager.mainHandler;
            handler.post(new DispatchTask(9, manager, apply, status));
            return;
        } catch (Exception e) {
            // Any failure is reported below.
        }
        if (!((String) action.method).equals("read")) {
            manager.installing = false;
        }
        // The message states that the previous models remain available; the failure is then posted
        // through TaskRunnable kind 2.
        manager.statusMessage = "The model update could not finish. The previous verified models remain available.";
        manager.mainHandler.post(new TaskRunnable(manager, 2, apply));
    }

    /**
     * Passes the capture result unchanged to the delegate, on whatever thread runs this task.
     */
    private final void forwardCaptureCompleted() {
        ForwardingCaptureCallback forwarder = (ForwardingCaptureCallback) this.first;
        CameraCaptureSession session = (CameraCaptureSession) this.second;
        CaptureRequest request = (CaptureRequest) this.third;
        TotalCaptureResult result = (TotalCaptureResult) this.fourth;
        forwarder.delegate.onCaptureCompleted(session, request, result);
    }

    /**
     * Passes the capture failure unchanged to the delegate, on whatever thread runs this task.
     */
    private final void forwardCaptureFailed() {
        ForwardingCaptureCallback forwarder = (ForwardingCaptureCallback) this.first;
        CameraCaptureSession session = (CameraCaptureSession) this.second;
        CaptureRequest request = (CaptureRequest) this.third;
        CaptureFailure failure = (CaptureFailure) this.fourth;
        forwarder.delegate.onCaptureFailed(session, request, failure);
    }

    /**
     * Registers the callback on the main looper only. When called from another thread, it posts a
     * copy of itself with the same slots to the main-thread executor and returns, so register
     * never runs off the main thread.
     */
    private final void registerOnMainThread() {
        CallbackRegistry registry = (CallbackRegistry) this.first;
        NativeLibEntry entry = (NativeLibEntry) this.second;
        Executor executor = (Executor) this.third;
        SettingsStore callback = (SettingsStore) this.fourth;
        if (Looper.getMainLooper() != Looper.myLooper()) {
            ThreadExecutors.mainThread().execute(new TaskRunnable2(registry, entry, executor, callback, 8));
            return;
        }
        registry.register(executor, null, callback, entry);
    }

    /**
     * Cancels the work id on every scheduler first, then schedules through the config and
     * database. This order keeps an old registration from staying alongside the new one.
     */
    private final void cancelAndReschedule() {
        List schedulers = (List) this.first;
        ChangeSource workId = (ChangeSource) this.second;
        WorkConfig config = (WorkConfig) this.third;
        WorkDatabase database = (WorkDatabase) this.fourth;
        for (WorkScheduler scheduler : (List<WorkScheduler>) schedulers) {
            scheduler.cancel(workId.value);
        }
        WorkSchedulers.schedule(config, database, schedulers);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                finishImport();
                return;
            case 1:
                saveSession();
                return;
            case 2:
                reportFailure();
                return;
            case 3:
                startAuthorization();
                return;
            case 4:
                showCapture();
                return;
            case 5:
                applyModelAction();
                return;
            case 6:
                forwardCaptureCompleted();
                return;
            case 7:
                forwardCaptureFailed();
                return;
            case 8:
                registerOnMainThread();
                return;
            case 9:
                cancelAndReschedule();
                return;
            // Every kind outside 0 to 9 lands here, not just one specific value.
            default:
                releaseSurface();
                return;
        }
    }

    /**
     * Releases a preview surface, first completing any pending completer exactly once.
     */
    private final void releaseSurface() {
        TexturePreview preview = (TexturePreview) this.first;
        Surface surface = (Surface) this.second;
        SurfaceFuture releaseFuture = (SurfaceFuture) this.third;
        TaskOwner surfaceOwner = (TaskOwner) this.fourth;
        DebugLogger.debug("TextureViewImpl", "Safe to release surface.");
        PendingCompleter completer = preview.pendingCompleter;
        if (completer != null) {
            completer.complete();
            preview.pendingCompleter = null;
        }
        surface.release();
        // The preview's future and task owner are cleared only if they still refer to this
        // release. A newer surface set in the meantime keeps its own state.
        if (preview.activeFuture == releaseFuture) {
            preview.activeFuture = null;
        }
        if (preview.activeTaskOwner == surfaceOwner) {
            preview.activeTaskOwner = null;
        }
    }
}
