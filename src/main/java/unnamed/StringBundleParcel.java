/*
 * Safe-parcelable value made of a name and a bundle, both required to be non-null. writeToParcel
 * stores the name as field 1 and the bundle as field 2. CREATOR is a ParcelCreatorFactory built
 * with 11.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StringBundleParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<StringBundleParcel> CREATOR = new ParcelCreatorFactory(11);
    public final String name;
    public final Bundle extras;

    public StringBundleParcel(String name, Bundle extras) {
        super();
        // A null argument fails here with a NullPointerException from getClass, before any field
        // is set.
        name.getClass();
        extras.getClass();
        this.name = name;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        // Fields are tagged 1 and 2 inside this block, and endHeader closes the block opened
        // here.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeBundle(parcel, 2, this.extras);
        ParcelWriter.endHeader(parcel, header);
    }
}
