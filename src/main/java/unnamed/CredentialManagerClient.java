package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class CredentialManagerClient {

    public final Activity activity;
    public final CounterHolder credentialManager;

    public CredentialManagerClient(Activity activity) {
        activity.getClass();
        this.activity = activity;
        Context applicationContext = activity.getApplicationContext();
        applicationContext.getClass();
        this.credentialManager = new CounterHolder(5, applicationContext);
    }

    public final BridgeHandler getCredential(String serverClientId, LoginCallback loginCallback) throws PackageManager.NameNotFoundException {
        CancellationSignal cancellationSignal = new CancellationSignal();
        SignInOption option = new SignInOption(serverClientId);
        ArrayList options = new ArrayList();
        options.add(option);
        CredentialRequest request = new CredentialRequest(SetConversions.toList(options));
        Context context = this.activity;
        Executor mainExecutor = context.getMainExecutor();
        mainExecutor.getClass();
        CounterHolder loginCallbackAdapter = new CounterHolder(1, loginCallback);
        CounterHolder counterHolder = this.credentialManager;
        counterHolder.getClass();
        CredentialBackend provider = ProviderResolver.forRequest(new ProviderResolver(context, 0), request);
        if (provider == null) {
            loginCallbackAdapter.onError(new GetProviderMissingException("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"));
        } else {
            provider.onGetCredential(context, request, cancellationSignal, mainExecutor, loginCallbackAdapter);
        }
        return new BridgeHandler(5, cancellationSignal);
    }

    public final void clearCredentialState(ClearSessionCallback clearSessionCallback) {
        try {
            CounterHolder counterHolder = this.credentialManager;
            ClearStateRequest clearRequest = new ClearStateRequest();
            Context context = this.activity;
            Executor mainExecutor = context.getMainExecutor();
            mainExecutor.getClass();
            CallbackBridge clearCredentialStateAdapter = new CallbackBridge(2, clearSessionCallback);
            counterHolder.getClass();
            CredentialBackend provider = ProviderResolver.forType(new ProviderResolver((Context) counterHolder.value, 0), "androidx.credentials.TYPE_CLEAR_CREDENTIAL_STATE");
            if (provider == null) {
                clearCredentialStateAdapter.onError(new ClearProviderMissingException());
                return;
            }
            provider.onClearCredential(clearRequest, null, mainExecutor, clearCredentialStateAdapter);
        } catch (Exception e) {
            clearSessionCallback.onFinished();
        }
    }
}
