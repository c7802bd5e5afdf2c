/*
 * Binder client that sends a wrapped object and a request parcel as transaction code 3 and reads
 * back an optional BitmapOverlayParcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class TransactionProxy extends BinderProxyBase {
    public TransactionProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }

    public final BitmapOverlayParcel transactForResult(ObjectWrapperBinder wrappedObject, RequestParcel data) throws RemoteException {
        Parcel obtained = Parcel.obtain();
        obtained.writeInterfaceToken(this.descriptor);
        obtained.writeStrongBinder(wrappedObject);
        // The 1 marks the request as present ahead of its body; the reply uses the same
        // convention, where a 0 is read back as null.
        obtained.writeInt(1);
        data.writeToParcel(obtained, 0);
        Parcel response = transactForReply(obtained, 3);
        Parcelable.Creator<BitmapOverlayParcel> creator = BitmapOverlayParcel.CREATOR;
        BitmapOverlayParcel result;
        result = response.readInt() == 0 ? null : creator.createFromParcel(response);
        // The reply parcel is recycled only after the result has been read from it.
        response.recycle();
        return result;
    }
}
