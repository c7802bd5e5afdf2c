package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the binder proxy base that the Play services, Play Core and ML Kit service proxies
 * extend: it holds the remote binder and its interface descriptor, and sends calls to it.
 */
public abstract class BinderProxyBase implements IInterface {
    public final IBinder binder;
    public final String descriptor;
    // Which merged proxy this is; nothing here depends on it.
    public final int kind;

    public BinderProxyBase(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    // A new call's data parcel, which starts with the interface token.
    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    // Sends a call that has no reply; the data parcel is recycled.
    public final void transact(Parcel data, int code) throws RemoteException {
        try {
            binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    // Sends a call and returns its reply, after any exception the service wrote is thrown here; the
    // data parcel is recycled and the caller recycles the reply.
    public final Parcel transactForReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
        }
        return reply;
    }
}
