package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy extends BinderProxyBase {
    /**
     * Passes the binder, descriptor and code unchanged to the base proxy.
     */
    public RemoteBinderProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
