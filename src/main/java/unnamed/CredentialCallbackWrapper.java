package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;

import kotlin.Unit;

import java.util.concurrent.Executor;

public final class CredentialCallbackWrapper implements CallbackInterface {

    public final CancellationSignal cancellationSignal;
    public final Executor executor;
    public final CredentialManagerCallback callback;

    public CredentialCallbackWrapper(CancellationSignal signal, Executor executor, CredentialManagerCallback callback) {
        this.cancellationSignal = signal;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object value) {
        CredentialManagerCallback callback = this.callback;
        // The library keeps this success lambda private: unless the request was cancelled, the
        // callback gets its null result on the executor.
        if (this.cancellationSignal == null || !this.cancellationSignal.isCanceled()) {
            this.executor.execute(() -> callback.onResult(null));
        }
        return Unit.INSTANCE;
    }
}
