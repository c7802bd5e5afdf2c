package unnamed;

import android.os.IBinder;

/**
 * Stand-in for the proxy to a remote account accessor (IAccountAccessor).
 */
public final class AccountAccessorProxy extends BinderProxyBase implements AccountAccessor {
    public AccountAccessorProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
