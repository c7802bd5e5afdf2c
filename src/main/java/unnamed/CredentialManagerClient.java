/*
 * Starts a Sign in with Google credential request for an Activity, and clears stored credential
 * state. Each operation picks the best available CredentialProvider and hands it the request, the
 * main executor and a callback. If no provider is found, the callback gets a configuration
 * exception instead. getCredential returns a BridgeHandler that wraps the CancellationSignal given
 * to the provider. clearCredentialState builds its provider from the Context held in the
 * CounterHolder created at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CancellationSignal;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CredentialProvider;
import androidx.credentials.CredentialProviderFactory;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.exceptions.ClearCredentialProviderConfigurationException;
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException;

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class CredentialManagerClient {

    /**
     * Used as the context for provider lookup and the main executor in getCredential, and for the
     * main executor in clearCredentialState.
     */
    public final Activity activity;
    /**
     * Built from the application context rather than the Activity; clearCredentialState casts its
     * value field back to a Context.
     */
    public final CounterHolder credentialManager;

    public CredentialManagerClient(Activity activity) {
        // The getClass() calls here and below act only as null checks: a null activity throws
        // NullPointerException before any field is assigned.
        activity.getClass();
        this.activity = activity;
        Context applicationContext = activity.getApplicationContext();
        applicationContext.getClass();
        this.credentialManager = new CounterHolder(5, applicationContext);
    }

    /**
     * Returns at once; the credential or an error reaches loginCallback later, on the Activity's
     * main executor.
     */
    public final BridgeHandler getCredential(String serverClientId, LoginCallback loginCallback) throws PackageManager.NameNotFoundException {
        CancellationSignal cancellationSignal = new CancellationSignal();
        GetSignInWithGoogleOption option = new GetSignInWithGoogleOption.Builder(serverClientId).build();
        ArrayList options = new ArrayList();
        options.add(option);
        // The request carries exactly one option: Sign in with Google for the given server client
        // id.
        GetCredentialRequest request = new GetCredentialRequest(SetConversions.toList(options));
        Context context = this.activity;
        Executor mainExecutor = context.getMainExecutor();
        mainExecutor.getClass();
        LoginCallback loginCallbackAdapter = loginCallback;
        CounterHolder counterHolder = this.credentialManager;
        counterHolder.getClass();
        // Lookup here uses the Activity as context, while clearCredentialState uses the context
        // stored in credentialManager.
        CredentialProvider provider = new CredentialProviderFactory(context).getBestAvailableProvider(request, true);
        // With no provider, the error is reported synchronously and nothing is sent, but a
        // BridgeHandler is still returned.
        if (provider == null) {
            loginCallbackAdapter.onError(new GetCredentialProviderConfigurationException("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"));
        } else {
            provider.onGetCredential(context, request, cancellationSignal, mainExecutor, loginCallbackAdapter);
        }
        return new BridgeHandler(5, cancellationSignal);
    }

    /**
     * Results go through a CallbackBridge wrapping clearSessionCallback; an exception thrown
     * during setup or dispatch calls onFinished directly instead.
     */
    public final void clearCredentialState(ClearSessionCallback clearSessionCallback) {
        try {
            CounterHolder counterHolder = this.credentialManager;
            ClearCredentialStateRequest clearRequest = new ClearCredentialStateRequest();
            Context context = this.activity;
            Executor mainExecutor = context.getMainExecutor();
            mainExecutor.getClass();
            CallbackBridge clearCredentialStateAdapter = new CallbackBridge(2, clearSessionCallback);
            counterHolder.getClass();
            CredentialProvider provider = new CredentialProviderFactory((Context) counterHolder.value).getBestAvailableProvider(clearRequest, true);
            if (provider == null) {
                // A missing provider is reported as an error through the adapter, not through
                // onFinished, and the method returns before any dispatch.
                clearCredentialStateAdapter.onError(new ClearCredentialProviderConfigurationException());
                return;
            }
            // null goes where getCredential passes a CancellationSignal, so this clear request
            // carries no cancellation signal.
            provider.onClearCredential(clearRequest, null, mainExecutor, clearCredentialStateAdapter);
        } catch (Exception e) {
            // Only exceptions thrown synchronously in this method land here; outcomes the provider
            // reports later go through the adapter.
            clearSessionCallback.onFinished();
        }
    }
}
