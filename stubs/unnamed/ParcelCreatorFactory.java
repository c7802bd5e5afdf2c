/*
 * Rebuilds one of several parcel types from a parcel, with kind picking the type. createFromParcel
 * reads each field inside the object header into locals until the header's end, skipping field ids
 * its kind does not use. It then builds the kind's object from those locals, and newArray gives an
 * array of the same type. Any kind not named in the switches, 29 among them, falls to the default
 * and builds a BitmapOverlayParcel.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;

/**
 * Stand-in for the merged SafeParcelable creator of the Play services and ML Kit parcels: the kind
 * picks the parcel, and each kind reads back the fields its writeToParcel writes.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int version = 0;
        boolean flag = false;
        boolean secondFlag = false;
        String text = null;
        ArrayList list = null;
        ArrayList secondList = null;
        Bundle bundle = null;
        IBinder binder = null;
        ConnectionResult connectionResult = null;
        AccountRequest accountRequest = null;
        float[] values = null;
        Bitmap bitmap = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // One switch for every kind: the key is the kind times 100 plus the field id.
            switch (kind * 100 + (char) header) {
                case 801:
                    list = ParcelReader.readStringList(parcel, header);
                    break;
                case 802:
                case 1101:
                case 1902:
                    text = ParcelReader.readString(parcel, header);
                    break;
                case 1001:
                case 1301:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 1002:
                case 1303:
                    connectionResult = (ConnectionResult) ParcelReader.readParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 1003:
                    accountRequest = (AccountRequest) ParcelReader.readParcelable(parcel, header, AccountRequest.CREATOR);
                    break;
                case 1102:
                    bundle = ParcelReader.readBundle(parcel, header);
                    break;
                case 1302:
                    binder = ParcelReader.readBinder(parcel, header);
                    break;
                case 1304:
                case 1901:
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 1305:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 2902:
                    values = ParcelReader.readFloatArray(parcel, header);
                    break;
                case 2903:
                    bitmap = (Bitmap) ParcelReader.readParcelable(parcel, header, Bitmap.CREATOR);
                    break;
                case 2904:
                    secondList = ParcelReader.readFloatList(parcel, header);
                    break;
                default:
                    // Also field 1 of kind 29: its entries' parcel class is not in the tree, so
                    // they are left out.
                    ParcelReader.skipUnknown(parcel, header);
            }
        }
        ParcelReader.finishRead(parcel, end);
        switch (kind) {
            case 8:
                return new StatusResultParcel(text, list);
            case 10:
                return new ParcelableRecord(version, connectionResult, accountRequest);
            case 11:
                return new StringBundleParcel(text, bundle);
            case 13:
                return new AccountRequest(version, binder, connectionResult, flag, secondFlag);
            case 19:
                return new BooleanTokenParcelable(flag, text);
            case 24:
                return new ParcelableHeader();
            case 27:
                return new EmptyParcelable();
            default:
                return new BitmapOverlayParcel(null, values, bitmap, secondList);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 8:
                return new StatusResultParcel[size];
            case 10:
                return new ParcelableRecord[size];
            case 11:
                return new StringBundleParcel[size];
            case 13:
                return new AccountRequest[size];
            case 19:
                return new BooleanTokenParcelable[size];
            case 24:
                return new ParcelableHeader[size];
            case 27:
                return new EmptyParcelable[size];
            default:
                return new BitmapOverlayParcel[size];
        }
    }
}
