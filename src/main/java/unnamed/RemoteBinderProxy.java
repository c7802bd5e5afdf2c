package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy extends BinderProxyBase {
    /**
     * Passes the binder, descriptor and kind unchanged to the base proxy.
     */
    public RemoteBinderProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
