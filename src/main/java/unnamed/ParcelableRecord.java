/*
 * Holds a version code, a ConnectionResult and an AccountRequest, and writes them as a framed
 * parcel. A header is begun, the three values go out as numbered fields 1 to 3, and the header is
 * closed over its start offset. CREATOR comes from ParcelCreatorFactory, which must read the same
 * field numbers and types to rebuild the record.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelCreatorFactory(10);
    public final int versionCode;
    public final ConnectionResult connectionResult;
    public final AccountRequest accountRequest;

    public ParcelableRecord(int versionCode, ConnectionResult connectionResult, AccountRequest accountRequest) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.accountRequest = accountRequest;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // endHeader takes the position beginHeader returned, so every field write must sit between
        // the two calls.
        int headerStart = ParcelWriter.beginHeader(dest, 20293);
        // Field 1 is written by hand: a header with field number 1 and size 4, then the int
        // itself.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.versionCode);
        ParcelWriter.writeParcelable(dest, 2, this.connectionResult, flags);
        ParcelWriter.writeParcelable(dest, 3, this.accountRequest, flags);
        ParcelWriter.endHeader(dest, headerStart);
    }
}
