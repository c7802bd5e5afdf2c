/*
 * Carries a list, a float array, a bitmap and a list of Float scores across a Parcel in the
 * SafeParcelable field-header layout, using field ids 1 to 4. CREATOR, made by
 * ParcelCreatorFactory, reads that layout back.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.ArrayList;
import java.util.List;

public final class BitmapOverlayParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BitmapOverlayParcel> CREATOR = new ParcelCreatorFactory(29);
    public final List entries;
    public final float[] values;
    public final Bitmap thumbnail;
    public final List scores;

    public BitmapOverlayParcel(ArrayList entries, float[] values, Bitmap thumbnail, ArrayList scores) {
        this.entries = entries;
        this.values = values;
        this.thumbnail = thumbnail;
        this.scores = scores;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field is written between this outer header and its matching endHeader, which fixes
        // the total length.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeList(parcel, 1, this.entries);
        float[] valueArray = this.values;
        // A null array is skipped entirely, so the reader finds field 2 absent rather than empty.
        if (valueArray != null) {
            int beginHeader2 = ParcelWriter.beginHeader(parcel, 2);
            parcel.writeFloatArray(valueArray);
            ParcelWriter.endHeader(parcel, beginHeader2);
        }
        ParcelWriter.writeParcelable(parcel, 3, this.thumbnail, flags);
        List list = this.scores;
        if (list != null) {
            // Scores are written as a count followed by each value. An element that isn't a Float
            // fails on the cast.
            int beginHeader3 = ParcelWriter.beginHeader(parcel, 4);
            int size = list.size();
            parcel.writeInt(size);
            for (int i = 0; i < size; i++) {
                parcel.writeFloat(((Float) list.get(i)).floatValue());
            }
            ParcelWriter.endHeader(parcel, beginHeader3);
        }
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
