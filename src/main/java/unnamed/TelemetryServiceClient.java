package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class TelemetryServiceClient extends com.google.android.gms.common.internal.a {
    public TelemetryServiceClient(Context context, Looper looper, int i, ClientSettings pruningQueue, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener, int i2) {
        super(context, looper, i, pruningQueue, connectionCallbacks, connectionFailedListener, i2);
    }

    @Override // com.google.android.gms.common.internal.a
    public final Feature[] d() {
        return FeatureHolder.FEATURES;
    }

    @Override // com.google.android.gms.common.internal.a
    public final int f() {
        return 253600000;
    }

    @Override // com.google.android.gms.common.internal.a
    public final String i() {
        return "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService";
    }

    @Override // com.google.android.gms.common.internal.a
    public final String j() {
        return "com.google.android.gms.common.telemetry.notification.service.START";
    }

    @Override // com.google.android.gms.common.internal.a
    public final boolean k() {
        return true;
    }

    @Override // com.google.android.gms.common.internal.a
    public final IInterface a(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientNotificationTelemetryService");
        return queryLocalInterface instanceof ClientNotificationServiceProxy ? (ClientNotificationServiceProxy) queryLocalInterface : new ClientNotificationServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService", 1);
    }
}
