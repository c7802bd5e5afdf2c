package unnamed;

import android.os.IBinder;

/**
 * Stand-in for the proxy to Play Core's asset-pack service (SessionService).
 */
public final class SessionServiceProxy extends BinderProxyBase implements SessionService {
    public SessionServiceProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
