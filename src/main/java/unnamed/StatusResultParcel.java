/*
 * Holds an optional message and a list of strings as a Play services Result that can be parcelled.
 * writeToParcel lays them out as numbered fields inside one outer header, with the list as field 1
 * and the message as field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class StatusResultParcel extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<StatusResultParcel> CREATOR = new ParcelCreatorFactory(8);

    public final String errorMessage;
    public final List items;

    public StatusResultParcel(String errorMessage, ArrayList items) {
        this.items = items;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Status getStatus() {
        // Any non-null errorMessage selects RESULT_SUCCESS, and null selects RESULT_CANCELED.
        return errorMessage != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns a position that must be passed to the matching endHeader once the
        // body is written.
        int headerPosition = ParcelWriter.beginHeader(parcel, 20293);
        List list = items;
        // A null list is left out entirely rather than written empty, so field 1 is absent.
        if (list != null) {
            int listPosition = ParcelWriter.beginHeader(parcel, 1);
            parcel.writeStringList(list);
            ParcelWriter.endHeader(parcel, listPosition);
        }
        // Field 2 is written on every call, even when the message is null.
        ParcelWriter.writeString(parcel, 2, errorMessage);
        ParcelWriter.endHeader(parcel, headerPosition);
    }
}
