package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.util.concurrent.Executor;

public final class CredentialCallbackWrapper implements CallbackInterface {

    public final CancellationSignal cancellationSignal;
    public final Executor executor;
    public final CredentialCallback callback;

    public CredentialCallbackWrapper(CancellationSignal signal, Executor executor, CredentialCallback callback) {
        this.cancellationSignal = signal;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object value) {
        CredentialCallback callback = this.callback;
        CredentialResponse response = (CredentialResponse) value;
        return CredentialProviderPlayServicesImpl.$r8$lambda$nLqf08e3fIgSrrhjRatjutfw5fE(this.cancellationSignal, this.executor, callback, response);
    }
}
