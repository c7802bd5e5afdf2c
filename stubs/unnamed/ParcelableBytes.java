package unnamed;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

/**
 * Stand-in for Play services' SafeParcelableSerializer as the sign-in client calls it: turns the
 * bytes of a parcelled object (an intent extra) back into the object.
 */
public final class ParcelableBytes {
    private ParcelableBytes() {
    }

    public static Object deserialize(byte[] bytes, Parcelable.Creator creator) {
        return SafeParcelableSerializer.deserializeFromBytes(bytes, creator);
    }
}
