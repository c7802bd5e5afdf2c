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

public final class ActionDispatcher implements bw0, tu, OnCompleteListener, fk1, k01, xm0, ComponentFactory, Continuation, MethodCallHandler, OnFailureListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ActionDispatcher(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void a(gd forceYuv) {
        u10 renderer = (u10) this.owner;
        mh0 mode = ((gk1) this.payload).c.a() &&
                forceYuv.d ? mh0.YUV : mh0.DEFAULT;
        u01 analyzer = renderer.a;
        ph0.d(analyzer.a, true);
        ph0.c(analyzer.c);
        if (analyzer.l != mode) {
            analyzer.l = mode;
            analyzer.l(analyzer.m);
        }
    }

    @Override
    public ns0 apply(Object input) {
        t1 actionDispatcher = (t1) this.owner;
        ArrayList supportedQuality = (ArrayList) this.payload;
        Void ignored = (Void) input;
        xp0 pipelineHolder = (xp0) actionDispatcher.d;
        int quality = ((Integer) ((ko) supportedQuality.get(0)).b.e(ko.g, 100)).intValue();
        int rotation = ((Integer) ((ko) supportedQuality.get(0)).b.e(ko.f, 0)).intValue();
        ej1 takePictureManager = ((yh1) pipelineHolder.U)
                .v;
        if (takePictureManager != null) {
            u10 processor = (u10) takePictureManager.U;
            ng completer = new ng();
            completer.c = new x81();
            qg resultFuture = new qg(completer);
            completer.b = resultFuture;
            completer.a = StringFormatter.class;
            try {
                mb request = new mb(quality, rotation, completer);
                processor.b(new TaskRunnable(processor, 29, request),
                        new CompleterTask(15, completer));
                completer.a = "";
            } catch (Exception ex) {
                resultFuture.b(ex);
            }
            return iu0.d(resultFuture);
        }
        Exception exception =
                new Exception("Failed to take picture: pipeline is not ready.");
        return new CompletedFuture(1, exception);
    }

    @Override
    public void onComplete(Task message) {
        Intent intent = (Intent) this.payload;
        ((FirebaseMessagingService) this.owner).stopSelf();
    }

    @Override
    public Object d() {
        ic charging_notify = (ic) this.owner;
        switch (this.kind) {
            case 13:
                ArrayList payload = (ArrayList) this.payload;
                la1 eventStore = (la1) charging_notify.W;
                eventStore.getClass();
                boolean dataNotEmpty = payload.iterator().hasNext();
                if (dataNotEmpty) {
                    String selection = "DELETE FROM events WHERE _id in " + la1.l(payload);
                    eventStore.a().compileStatement(selection).execute();
                }
                break;
            default:
                final HashMap result = (HashMap) this.payload;
                for (Map.Entry resultSet : (Set<Map.Entry>) result.entrySet()) {
                    la1 droppedStore = (la1) charging_notify.c0;
                    int status = ((Integer) resultSet.getValue()).intValue();
                    long id = status;
                    qt0 type = qt0.INVALID_PAYLOD;
                    droppedStore.i(id, type, (String) resultSet.getKey());
                }
                break;
        }
        return null;
    }

    @Override
    public void e(ym0 ym) {
        switch(this.kind) {
            case 8:
                yu1 cipher = (yu1) this.owner;
                ((xm0) this.payload).e(cipher);
                break;
            default:
                k2 client = (k2) this.owner;
                ((xm0) this.payload).e(client);
                break;
        }
    }


    @Override
    public Object h(ng completer) {
        switch (kind){
            case 11:
                gk1 taskOwner = (gk1) this.owner;
                AtomicReference completerRef = (AtomicReference) this.payload;
                completerRef.set(completer);

                return "SurfaceRequest-surface-recreation(" + taskOwner.hashCode() + ")";
            default:
                tm1 request = (tm1) this.owner;
                Surface surface = (Surface) this.payload;
                Logger.d("TextureViewImpl", "Surface set on Preview.");
                request.h.a(surface, CameraXExecutors.directExecutor(), new SurfaceResultListener(3, completer));
                return "provideSurface[request=" + request.h + " surface=" + surface + "]";
        }

    }
    @Override
    public Object create(ComponentContainer locator) {
        String statusValue = (String) this.owner;
        switch (this.kind) {
            case 2:
                Component delegate = (Component) this.payload;
                try {
                    Trace.beginSection(statusValue);
                    Object result = delegate.getFactory().create(locator);
                    return result;
                } finally {
                    Trace.endSection();
                }
            default:
                Checks status = (Checks) this.payload;
                Context context = (Context) locator.get(Context.class);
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
                            result = installerPackageName.replace(' ', '_').replace('/', '_');
                        }
                }
                return new LibraryVersion(statusValue, result);
        }
    }

    @Override
    public Object then(Task updatedEntry) {
        String requestKey = (String) this.payload;
        RequestDeduplicator deduplicator = (RequestDeduplicator) this.owner;
        synchronized (deduplicator) {
            deduplicator.tokenRequests.remove(requestKey);
            return updatedEntry;
        }
    }

    @Override
    public void invoke(ErrorReporter request, Callback callback) {
        CurrencyBindingHandler currencyChannelHandler = (CurrencyBindingHandler) this.owner;
        MainActivityStateSupplier service = (MainActivityStateSupplier) this.payload;
        List methods = ListUtils.listOf(new String[]{"read", "write"});
        String method = (String) request.method;
        if (!methods.contains(method)) {
            callback.notImplemented();
            return;
        }
        try {
            Map result = currencyChannelHandler.handleCall(request.arguments, method);
            if (method.equals("write")) {
                service.get();
            }
            callback.success(result);
        } catch (PluginException error) {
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
            case 3: {
                yx payload = (yx) this.owner;
                CancellationSignal it = (CancellationSignal) this.payload;
                if(exception instanceof ApiException){
                    if (zx.a.contains(((ApiException) exception).getStatusCode())){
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
                boolean cancelled = oy.a(it);
                if (cancelled) {
                    return;
                }
                payload.d().execute(new FailureCallbackTask(payload, result, 0));
                break;
            }
            default: {
                gy payload2 = (gy) this.owner;
                CancellationSignal it2 = (CancellationSignal) this.payload;
                if(exception instanceof ApiException){
                    if (zx.a.contains(((ApiException) exception).getStatusCode())){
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
                boolean cancelled2 = oy.a(it2);
                if (cancelled2) {
                    return;
                }
                payload2.e().execute(new IntentFailureTask(payload2, result, 0));
                break;
            }
        }
    }

}
