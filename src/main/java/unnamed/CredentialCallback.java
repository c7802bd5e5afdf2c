package unnamed;

import android.os.Bundle;

import androidx.credentials.Credential;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The end of a Google sign-in's credential request (SharedAuthHost.beginGoogle), on the main thread.
 * While the request is still the host's Google flow, a credential becomes the flow's result, given to
 * every waiting Dart call: the attempt id, the nonce and the credential's type and data, which Dart
 * exchanges with the backend before commitSession or finishGoogleLink. A failure ends the flow with
 * auth_cancelled (the user backed out), auth_unavailable (no credential provider) or auth_failed.
 */
public final class CredentialCallback implements LoginCallback {
    public final SharedAuthHost host;
    public final CameraSession session;
    public final AuthFlow flow;
    public final String id;
    public final String nonce;

    public CredentialCallback(SharedAuthHost host, CameraSession session, AuthFlow flow, String id, String nonce) {
        this.host = host;
        this.session = session;
        this.flow = flow;
        this.id = id;
        this.nonce = nonce;
    }

    @Override
    public void onResult(GetCredentialResponse response) {
        if (host.closed || host.googleFlow != session || !host.sessionStore.isActive(flow)) {
            return;
        }
        Credential credential = response.getCredential();
        Bundle data = credential.getData();
        LinkedHashMap values = new LinkedHashMap();
        for (String key : data.keySet()) {
            Object value = data.get(key);
            if (value instanceof String || value instanceof Boolean || value instanceof Number) {
                values.put(key, value);
            }
        }
        LinkedHashMap result = new LinkedHashMap();
        result.put("attempt_id", id);
        result.put("nonce", nonce);
        result.put("credential_type", credential.getType());
        result.put("credential", values);
        session.result = result;
        ArrayList waiters = (ArrayList) session.waiters;
        List pending = new ArrayList(waiters);
        waiters.clear();
        for (Callback waiter : (List<Callback>) pending) {
            waiter.success(result);
        }
    }

    @Override
    public void onError(GetCredentialException error) {
        if (host.googleFlow != session) {
            return;
        }
        String code = error instanceof GetCredentialCancellationException ? "auth_cancelled"
                : error instanceof GetCredentialProviderConfigurationException ? "auth_unavailable" : "auth_failed";
        host.sessionStore.abort(id);
        host.cancelGoogleFlow(id, code);
    }
}
