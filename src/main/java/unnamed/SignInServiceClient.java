/*
 * Connects to Play services' identity sign-in service through GmsClient, which calls these
 * overrides while binding: the descriptor and start action name the service, and
 * createServiceInterface wraps the binder it gets back. Every other override returns a fixed
 * value, except the extras bundle, which this client owns.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class SignInServiceClient extends GmsClient<IInterface> {
    public final Bundle extras = new Bundle();

    public SignInServiceClient(Context context, Looper looper, ClientSettings settings, ConnectionCallback connectionCallback, ConnectionCallback failureCallback) {
        super(context, looper, 212, settings, connectionCallback, failureCallback);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.identity.internal.ISignInService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.identity.service.signin.START";
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        String interfaceDescriptor = "com.google.android.gms.auth.api.identity.internal.ISignInService";
        IInterface queryLocalInterface = iBinder.queryLocalInterface(interfaceDescriptor);
        // A binder in the same process hands back its local SignInService, which is used as it is;
        // any other binder, including a local object of another type, gets a new wrapper.
        if (queryLocalInterface instanceof SignInService) {
            return (SignInService) queryLocalInterface;
        }
        return new SignInService(iBinder, interfaceDescriptor, 2);
    }

    @Override
    public final int getMinApkVersion() {
        return 17895000;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        // The same Bundle is returned every time, so anything put into extras is sent with each
        // service request.
        return this.extras;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return SignInFeatures.FEATURES;
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }
}
