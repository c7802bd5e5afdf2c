package unnamed;

import android.os.IBinder;

public final class ClientNotificationServiceProxy extends BinderProxyBase {
    public ClientNotificationServiceProxy(IBinder iBinder, String descriptor, int i) {
        super(iBinder, descriptor, i);
    }
}
