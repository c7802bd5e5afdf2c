package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.ClearCredentialException;

/**
 * Credential Manager's callback for a clear-state request (kind 2, CredentialManagerClient): either
 * outcome finishes the app's ClearSessionCallback, since signing out goes on either way.
 */
public final class CallbackBridge implements CredentialManagerCallback<Void, ClearCredentialException> {
    public final int kind;
    public final ClearSessionCallback callback;

    public CallbackBridge(int kind, ClearSessionCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onResult(Void result) {
        callback.onFinished();
    }

    @Override
    public void onError(ClearCredentialException error) {
        callback.onFinished();
    }
}
