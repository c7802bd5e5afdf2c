/*
 * Parcelable value pairing a flag with an optional token. Equality and hashing use both fields,
 * and writeToParcel lays them out as two numbered fields inside one header block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.Arrays;

public final class BooleanTokenParcelable extends AbstractSafeParcelable {
   public static final Parcelable.Creator<BooleanTokenParcelable> CREATOR = new ParcelCreatorFactory(19);

   public final boolean requireToken;
   public final String token;

   /**
    * A token is required only when requireToken is true; with false, a null token is accepted.
    */
   public BooleanTokenParcelable(boolean requireToken, String token) {
      if (requireToken) {
         Preconditions.checkNotNull(token);
      }
      this.requireToken = requireToken;
      this.token = token;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) return true;
      if (!(obj instanceof BooleanTokenParcelable)) return false;
      BooleanTokenParcelable other = (BooleanTokenParcelable) obj;
      return requireToken == other.requireToken
           && Equality.areEqual(token, other.token);
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(new Object[]{
          requireToken, token
      });
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      int header = ParcelWriter.beginHeader(dest, 20293);
      // Field 1 is declared four bytes long and holds the flag as the int 1 or 0.
      ParcelWriter.writeHeader(dest, 1, 4);
      dest.writeInt(requireToken ? 1 : 0);

      ParcelWriter.writeString(dest, 2, token);

      // The value from beginHeader is passed back here to close the block opened above.
      ParcelWriter.endHeader(dest, header);
   }
}
