/*
 * A remote task that tells the session service a session has failed. It sends the owner's token,
 * the session id in a Bundle, default extras, and a callback binder for the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SessionFailureNotifier extends RemoteTask {

    public final int sessionId;

    public final TaskCompletionSource callback;

    public final SessionOwner owner;

    public SessionFailureNotifier(
        SessionOwner owner,
        TaskCompletionSource task,
        int id,
        TaskCompletionSource callback
    ) {
        super(task);
        this.sessionId = id;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void run() {
        SessionOwner owner = this.owner;
        try {
            SessionService service = owner.connection.binder;
            String token = owner.token;
            int sessionId = this.sessionId;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            Bundle extras = SessionOwner.defaultExtras();
            AssetPackServiceCallback listener = new AssetPackServiceCallback(owner, this.callback, 3);
            BinderProxyBase proxy = (SessionServiceProxy) service;
            // Hand-written parcel for the remote failure call.
            Parcel parcel = proxy.obtainData();
            parcel.writeString(token);
            // Each writeInt(1) comes before a Bundle. This is the non-null marker that the
            // standard AIDL parcel layout writes ahead of a parcelable.
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
            parcel.writeInt(1);
            extras.writeToParcel(parcel, 0);
            parcel.writeStrongBinder(listener);
            // Transaction code 9 selects the remote method. The writes above must stay in the
            // order the service reads them: token, bundle, extras, binder.
            proxy.transact(parcel, 9);
        } catch (RemoteException e) {
            // A RemoteException is logged as a warning and is not rethrown.
            SessionOwner.LOG.warn(e, "notifySessionFailed");
        }
    }
}
