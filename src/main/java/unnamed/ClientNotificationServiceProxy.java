/*
 * A binder proxy type for the client notification telemetry service that only forwards its
 * arguments to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class ClientNotificationServiceProxy extends BinderProxyBase {
    public ClientNotificationServiceProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
