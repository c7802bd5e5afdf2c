package unnamed;

import android.os.IBinder;

/**
 * Stand-in for the proxy to Play services' Identity sign-in service (ISignInService) that
 * SignInServiceClient binds to.
 */
public final class SignInService extends BinderProxyBase {
    public SignInService(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
