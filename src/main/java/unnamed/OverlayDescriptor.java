/*
 * Parcelable description of an overlay, holding a label, a bounds Rect, two lists and a tag,
 * written in safe-parcel form with one numbered field each.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.ArrayList;
import java.util.List;

public final class OverlayDescriptor extends AbstractSafeParcelable {
    /**
     * The creator has to read fields 1 to 5 with the same ids and types that writeToParcel uses.
     */
    public static final Parcelable.Creator<OverlayDescriptor> CREATOR = new TypedParcelCreator(1);
    public final String label;
    public final Rect bounds;
    public final List items;
    public final String tag;
    public final List extras;

    public OverlayDescriptor(String label, Rect bounds, ArrayList items, String tag, ArrayList extras) {
        this.label = label;
        this.bounds = bounds;
        this.items = items;
        this.tag = tag;
        this.extras = extras;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 5 follow declaration order. The header opened here is closed by endHeader
        // after the last field, so the recorded length covers all five.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.label);
        ParcelWriter.writeParcelable(parcel, 2, this.bounds, flags);
        ParcelWriter.writeList(parcel, 3, this.items);
        ParcelWriter.writeString(parcel, 4, this.tag);
        ParcelWriter.writeList(parcel, 5, this.extras);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
