package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelCreatorFactory(10);
    public final int versionCode;
    public final ConnectionResult payload;
    public final AccountRequest extra;

    public ParcelableRecord(int versionCode, ConnectionResult payload, AccountRequest extra) {
        this.versionCode = versionCode;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field ids 1 to 3 must stay the same for anything that reads this parcel. Field 1
        // declares a size of 4 bytes, which matches the single int written right after it.
        int headerStart = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.versionCode);
        ParcelWriter.writeParcelable(dest, 2, this.payload, flags);
        ParcelWriter.writeParcelable(dest, 3, this.extra, flags);
        ParcelWriter.endHeader(dest, headerStart);
    }
}
