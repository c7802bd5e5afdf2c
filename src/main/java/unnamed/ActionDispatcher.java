/*
 * Bundles many unrelated one-method callbacks into a single class. Each instance holds an owner,
 * an integer kind and a payload, and whichever interface method runs casts owner and payload to
 * the types that callback needs. Where one interface serves more than one role, kind chooses the
 * branch; the other callbacks never read it. The callbacks cover camera output-mode switching and
 * still capture, stopping a messaging service, event-store deletes and drop recording, listener
 * forwarding, surface completer wiring, component factories, token request cleanup, a read/write
 * channel handler and sign-in failure mapping. All three fields are final and set once, so a kind
 * that doesn't match the objects passed shows up only as a ClassCastException when the callback
 * runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.CancellationSignal;
import android.os.Trace;
import android.view.Surface;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialInterruptedException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class ActionDispatcher implements OutputModeSwitch, AsyncFunction, OnCompleteListener, CriticalSection, CompleterResolver, SourceListener, ComponentFactory, Continuation, MethodCallHandler, OnFailureListener {
    /**
     * Read only by execute (13 or other), onSource (8 or other), attachCompleter (11 or other),
     * create (2 or other) and onFailure (3 or other).
     */
    public final int kind;
    /**
     * Object the callback acts on; its required type depends on the interface method called and,
     * where branched, on kind.
     */
    public final Object owner;
    /**
     * Second object for the callback, typed the same way as owner: by method and kind.
     */
    public final Object payload;

    public ActionDispatcher(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void switchOutputMode(StreamSpecFlags flags) {
        ProcessingExecutor executor = (ProcessingExecutor) this.owner;
        // YUV is chosen only when the surface request's yuvSupport reports support and the stream
        // flags ask for YUV output; any other combination gives DEFAULT.
        OutputMode mode = ((SurfaceRequest) this.payload).yuvSupport.isSupported() &&
                flags.yuvOutput ? OutputMode.YUV : OutputMode.DEFAULT;
        SurfaceProcessorNode node = executor.processorNode;
        CameraThreadChecks.d(node.a, true);
        CameraThreadChecks.c(node.c);
        // The node's current surfaces are passed back in so they are set again under the new mode;
        // when the mode is unchanged, nothing is touched.
        if (node.outputMode != mode) {
            node.outputMode = mode;
            node.setOutputSurfaces(node.outputSurfaces);
        }
    }

    @Override
    public CameraFuture apply(Object input) {
        ImageCapture imageCapture = (ImageCapture) this.owner;
        ArrayList captureConfigs = (ArrayList) this.payload;
        Void ignored = (Void) input;
        CapturePipelineHolder pipelineHolder = (CapturePipelineHolder) imageCapture.pipelineHolder;
        // Quality and rotation come from the first capture config only, defaulting to 100 and 0
        // when the option is absent; an empty list throws IndexOutOfBoundsException here.
        int quality = ((Integer) ((StillCaptureConfig) captureConfigs.get(0)).options.retrieveOption(StillCaptureConfig.OPTION_JPEG_QUALITY, 100)).intValue();
        int rotation = ((Integer) ((StillCaptureConfig) captureConfigs.get(0)).options.retrieveOption(StillCaptureConfig.OPTION_ROTATION, 0)).intValue();
        TakePictureManager takePictureManager = ((CapturePipeline) pipelineHolder.pipeline)
                .takePictureManager;
        // Without a take-picture manager there is no throw; the caller gets an already completed
        // future that carries the failure.
        if (takePictureManager != null) {
            ProcessingExecutor processor = (ProcessingExecutor) takePictureManager.processor;
            // The completer is wired by hand: its cancellation future, result future and tag are
            // set before the request is built, because the request receives the completer.
            FutureCompleter completer = new FutureCompleter();
            completer.cancellationFuture = new ResolvableFuture();
            SafeFuture resultFuture = new SafeFuture(completer);
            completer.future = resultFuture;
            completer.tag = StringFormatter.class;
            try {
                TakePictureRequest request = new TakePictureRequest(quality, rotation, completer);
                processor.execute(new TaskRunnable(processor, 29, request),
                        new CompleterTask(15, completer));
                // Reached only when execute returns normally; if building the request or
                // submitting it throws, the exception is set on resultFuture instead.
                completer.tag = "";
            } catch (Exception ex) {
                resultFuture.setException(ex);
            }
            return CameraFutures.nonCancellationPropagating(resultFuture);
        }
        Exception exception =
                new Exception("Failed to take picture: pipeline is not ready.");
        return new CompletedFuture(1, exception);
    }

    @Override
    public void onComplete(Task task) {
        // Stops the owning service once the task finishes, whether it succeeded or failed.
        Intent intent = (Intent) this.payload;
        ((FirebaseMessagingService) this.owner).stopSelf();
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) this.owner;
        // Kind 13 deletes a batch of event rows by id; any other kind records, for each map entry,
        // a dropped event using the entry's key and value.
        switch (this.kind) {
            case 13:
                ArrayList payload = (ArrayList) this.payload;
                SQLiteEventStore eventStore = (SQLiteEventStore) uploader.eventStore;
                eventStore.getClass();
                // An empty id list runs no statement at all.
                boolean dataNotEmpty = payload.iterator().hasNext();
                if (dataNotEmpty) {
                    // The id list text from toIdList is concatenated into the SQL rather than
                    // bound as arguments.
                    String selection = "DELETE FROM events WHERE _id in " + SQLiteEventStore.toIdList(payload);
                    eventStore.getDb().compileStatement(selection).execute();
                }
                break;
            default:
                final HashMap result = (HashMap) this.payload;
                for (Map.Entry entry : (Set<Map.Entry>) result.entrySet()) {
                    // The store used for drop recording is the uploader's
                    // clientHealthMetricsCounter, cast to SQLiteEventStore.
                    SQLiteEventStore droppedStore = (SQLiteEventStore) uploader.clientHealthMetricsCounter;
                    int status = ((Integer) entry.getValue()).intValue();
                    // The Integer value is widened to long, for example 5 becomes 5L; every entry
                    // gets the same drop reason.
                    long id = status;
                    DropReason type = DropReason.INVALID_PAYLOD;
                    droppedStore.recordLogEventDropped(id, type, (String) entry.getKey());
                }
                break;
        }
        // Both branches return null.
        return null;
    }

    @Override
    public void onSource(ListenerSource source) {
        // Passes the owner, not the received source, to the payload listener: for kind 8 the owner
        // is cast to AlternateListenerSource, otherwise to DefaultListenerSource.
        switch(this.kind) {
            case 8:
                AlternateListenerSource alternateSource = (AlternateListenerSource) this.owner;
                ((SourceListener) this.payload).onSource(alternateSource);
                break;
            default:
                DefaultListenerSource defaultSource = (DefaultListenerSource) this.owner;
                ((SourceListener) this.payload).onSource(defaultSource);
                break;
        }
    }


    @Override
    public Object attachCompleter(FutureCompleter completer) {
        switch (kind){
            // Kind 11 only publishes the completer through the shared AtomicReference, so whoever
            // holds that reference can complete it; the returned string is a label built from the
            // request's hash code.
            case 11:
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.owner;
                AtomicReference completerRef = (AtomicReference) this.payload;
                completerRef.set(completer);

                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
            default:
                TextureViewState state = (TextureViewState) this.owner;
                Surface surface = (Surface) this.payload;
                Logger.d("TextureViewImpl", "Surface set on Preview.");
                // With the direct executor, the result listener runs on whatever thread delivers
                // the result; the listener wraps the completer so the surface outcome completes
                // it.
                state.surfaceRequest.provideSurface(surface, CameraXExecutors.directExecutor(), new SurfaceResultListener(3, completer));
                return "provideSurface[request=" + state.surfaceRequest + " surface=" + surface + "]";
        }

    }
    @Override
    public Object create(ComponentContainer container) {
        String componentName = (String) this.owner;
        switch (this.kind) {
            // Kind 2 runs the delegate factory inside a trace section named after the component;
            // the finally block keeps beginSection and endSection paired even when the factory
            // throws.
            case 2:
                Component delegate = (Component) this.payload;
                try {
                    Trace.beginSection(componentName);
                    return delegate.getFactory().create(container);
                } finally {
                    Trace.endSection();
                }
            default:
                // Any other kind builds a LibraryVersion from the component name and a value read
                // from the context: 21 gives target SDK, 22 gives min SDK, 23 gives a device-type
                // word, and any other kind gives the installer package name.
                Checks status = (Checks) this.payload;
                Context context = (Context) container.get(Context.class);
                // Empty string is the result when application info is null, no feature matches, or
                // the installer is null.
                String result = "";
                switch (status.kind) {
                    case 21:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            int targetSdk = applicationInfo.targetSdkVersion;
                            result = String.valueOf(targetSdk);
                        }
                        break;
                    case 22:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            int minSdk = applicationInfo2.minSdkVersion;
                            result = String.valueOf(minSdk);
                        }
                        break;
                    case 23:
                        PackageManager packageManager3 = context.getPackageManager();
                        // Features are checked in order: television, watch, automotive, embedded,
                        // and the first match wins. A device that reports both watch and
                        // automotive gives "watch", and television gives the same empty string as
                        // no match.
                        boolean isTelevision = packageManager3.hasSystemFeature("android.hardware.type.television");
                        if (isTelevision) {
                            result = "";
                            break;
                        } else {
                            PackageManager packageManager2 = context.getPackageManager();
                            boolean isWatch = packageManager2.hasSystemFeature("android.hardware.type.watch");
                            if (isWatch) {
                                result = "watch";
                                break;
                            } else {
                                PackageManager packageManager = context.getPackageManager();
                                boolean isAutomotive = packageManager.hasSystemFeature("android.hardware.type.automotive");
                                if (isAutomotive) {
                                    result = "auto";
                                    break;
                                } else {
                                    PackageManager packageManager1 = context.getPackageManager();
                                    boolean isEmbedded = packageManager1.hasSystemFeature("android.hardware.type.embedded");
                                    if (isEmbedded) {
                                        result = "embedded";
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    default:

                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            // Spaces and slashes become underscores, for example "my store/app"
                            // becomes "my_store_app".
                            result = installerPackageName.replace(' ', '_').replace('/', '_');
                        }
                }
                return new LibraryVersion(componentName, result);
        }
    }

    @Override
    public Object then(Task task) {
        String requestKey = (String) this.payload;
        RequestDeduplicator deduplicator = (RequestDeduplicator) this.owner;
        // The key is removed while holding the deduplicator's monitor, so other code that touches
        // tokenRequests must lock the same object for this to be consistent.
        synchronized (deduplicator) {
            deduplicator.tokenRequests.remove(requestKey);
            // The task is returned unchanged, so the next step in the chain sees the original
            // result.
            return task;
        }
    }

    @Override
    public void invoke(ErrorReporter request, Callback callback) {
        CurrencyBindingHandler currencyChannelHandler = (CurrencyBindingHandler) this.owner;
        MainActivityStateSupplier service = (MainActivityStateSupplier) this.payload;
        List methods = ListUtils.listOf(new String[]{"read", "write"});
        String method = (String) request.method;
        // Only "read" and "write" reach the handler; any other method gets notImplemented, and
        // handleCall is not called.
        if (!methods.contains(method)) {
            callback.notImplemented();
            return;
        }
        try {
            Map result = currencyChannelHandler.handleCall(request.arguments, method);
            if (method.equals("write")) {
                // For write, service.get() runs after handleCall succeeds and before the success
                // reply; an exception from it falls into the generic catch, so the caller sees an
                // error even though handleCall already finished.
                service.get();
            }
            callback.success(result);
        } catch (PluginException error) {
            // A PluginException's message becomes the error code sent with a fixed text; any other
            // exception is reported under the fixed code "currency_storage".
            String errorMessage = error.message;
            callback.error(errorMessage, "Display currency could not be saved for this account. Check saved currency and try again.",null);
        } catch (Exception e) {
            callback.error("currency_storage", "Display currency could not be saved. Try again.",null);
        }
    }

    @Override
    public void onFailure(Exception exception) {
        String tag;
        switch (this.kind) {
            // Kind 3 handles begin-sign-in failures; any other kind handles get-sign-in-intent
            // failures with the same mapping.
            case 3: {
                BeginSignInController controller = (BeginSignInController) this.owner;
                CancellationSignal it = (CancellationSignal) this.payload;
                // An ApiException whose status code is in StatusCodes.RETRYABLE maps to an
                // interrupted error; any other ApiException, and any non-ApiException, maps to no
                // credentials.
                if(exception instanceof ApiException){
                    if (StatusCodes.RETRYABLE.contains(((ApiException) exception).getStatusCode())){
                        tag = "GET_INTERRUPTED";
                    } else tag = "GET_NO_CREDENTIALS";
                } else tag = "GET_NO_CREDENTIALS";
                String errorMessage = "During begin sign in, failure response from one tap: " + exception.getMessage();
                GetCredentialException result;
                switch (tag) {
                    case "GET_INTERRUPTED":
                        result = new GetCredentialInterruptedException(errorMessage);
                        break;
                    case "GET_NO_CREDENTIALS":
                        result = new NoCredentialException(errorMessage);
                        break;
                    case "GET_CANCELED_TAG":
                        result = new GetCredentialCancellationException(errorMessage);
                        break;
                    default:
                        result = new GetCredentialUnknownException(errorMessage);
                        break;
                }
                // If the caller's cancellation signal is already cancelled, the failure is dropped
                // without calling back.
                boolean cancelled = CancellationCheck.isCancelled(it);
                if (cancelled) {
                    return;
                }
                // The mapped exception is delivered on the controller's callback executor, not on
                // the thread that reported the failure.
                controller.getCallbackExecutor().execute(new FailureCallbackTask(controller, result, 0));
                break;
            }
            default: {
                SignInIntentController intentController = (SignInIntentController) this.owner;
                CancellationSignal it2 = (CancellationSignal) this.payload;
                if(exception instanceof ApiException){
                    if (StatusCodes.RETRYABLE.contains(((ApiException) exception).getStatusCode())){
                        tag = "GET_INTERRUPTED";
                    } else tag = "GET_NO_CREDENTIALS";
                } else tag = "GET_NO_CREDENTIALS";
                String errorMessage = "During get sign-in intent, failure response from one tap: " + exception.getMessage();
                GetCredentialException result;
                switch (tag) {
                    case "GET_INTERRUPTED":
                        result = new GetCredentialInterruptedException(errorMessage);
                        break;
                    case "GET_NO_CREDENTIALS":
                        result = new NoCredentialException(errorMessage);
                        break;
                    case "GET_CANCELED_TAG":
                        result = new GetCredentialCancellationException(errorMessage);
                        break;
                    default:
                        result = new GetCredentialUnknownException(errorMessage);
                        break;
                }
                // Same cancellation rule as above: a cancelled signal means no callback.
                boolean cancelled2 = CancellationCheck.isCancelled(it2);
                if (cancelled2) {
                    return;
                }
                intentController.getCallbackExecutor().execute(new IntentFailureTask(intentController, result, 0));
                break;
            }
        }
    }

}
