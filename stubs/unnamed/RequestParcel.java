package unnamed;

import android.os.Parcelable;

/**
 * Stand-in for the request parcel that the ML Kit segmentation call sends; the call only writes it.
 */
public interface RequestParcel extends Parcelable {
}
