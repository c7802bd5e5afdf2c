/*
 * Parcelable with no fields: writeToParcel writes only an opening and a closing header, and its
 * creator comes from ParcelCreatorFactory with the argument 27.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class EmptyParcelable extends AbstractSafeParcelable {

  public static final Parcelable.Creator<EmptyParcelable> CREATOR =
      new ParcelCreatorFactory(27);

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
     int size = ParcelWriter.beginHeader(parcel, 20293);
     ParcelWriter.endHeader(parcel, size);
  }
}
