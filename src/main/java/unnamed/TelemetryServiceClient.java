/*
 * A Google Play services client for the client notification telemetry service. Its overrides give
 * the base client the interface descriptor, the start-service action, the required API features, a
 * minimum APK version and dynamic lookup. createServiceInterface turns the connected binder into a
 * ClientNotificationServiceProxy, reusing a local instance when the binder already holds one.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class TelemetryServiceClient extends GmsClient<IInterface> {
    public TelemetryServiceClient(Context context, Looper looper, int serviceId, ClientSettings settings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, serviceId, settings, connectionCallbacks, connectionFailedListener);
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient
    public final Feature[] getApiFeatures() {
        // The shared feature list from TelemetryFeatures is reported as this client's required API
        // features.
        return TelemetryFeatures.FEATURES;
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient
    public final int getMinApkVersion() {
        return 253600000;
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient
    public final String getServiceDescriptor() {
        // The same descriptor string is used in createServiceInterface and must stay identical
        // there.
        return "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService";
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.notification.service.START";
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient
    public final boolean getUseDynamicLookup() {
        return true;
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives a null interface.
        if (iBinder == null) {
            return null;
        }
        // Asks the binder for a local implementation registered under the telemetry descriptor.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientNotificationTelemetryService");
        // Reuses the local object only if it is already this proxy type. Otherwise it wraps the
        // binder with the same descriptor and kind 1.
        return queryLocalInterface instanceof ClientNotificationServiceProxy ? (ClientNotificationServiceProxy) queryLocalInterface : new ClientNotificationServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService", 1);
    }
}
