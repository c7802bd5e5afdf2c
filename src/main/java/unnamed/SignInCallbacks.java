package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

/**
 * The lifecycle observer that TaskRunnable (kind 11) adds to a SignInHubActivity for a request. It has
 * nothing to do on a lifecycle change in this build.
 */
public final class SignInCallbacks implements LifecycleEventObserver {
    public final SignInRequest request;
    public final SignInHubActivity activity;

    public SignInCallbacks(SignInRequest request, SignInHubActivity activity) {
        this.request = request;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}
