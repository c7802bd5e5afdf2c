/*
 * Base class for Binder services: it registers itself as the local interface for the given
 * descriptor and routes incoming transactions. Codes above the user range are offered to the
 * framework Binder first. User-range codes must carry the matching interface token. Anything not
 * handled ends in the subclass's dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // codes above the user range go to the framework first
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            // If the framework does not claim a high code, control still falls through to
            // dispatchTransaction rather than returning false here.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        }
        else {
            // Reads the interface token the caller wrote at the head of the parcel and checks it
            // against this stub's descriptor before any arguments are read.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException;
}
