package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelable extends BaseParcelable {

  public static final Parcelable.Creator<EmptyParcelable> CREATOR =
      new ParcelCreatorFactory(27);

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
     int size = ParcelWriter.beginObjectHeader(parcel, 20293);
     ParcelWriter.finishObjectHeader(parcel, size);
  }
}
