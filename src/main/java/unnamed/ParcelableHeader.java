/*
 * Parcelable whose writeToParcel opens a header and closes it straight away, so the parcel holds a
 * header and no fields. Its creator comes from a shared factory selected with 24.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableHeader extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableHeader> CREATOR = new ParcelCreatorFactory(24);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        // The position returned by beginHeader must be passed back to endHeader so the header can
        // be closed out.
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
