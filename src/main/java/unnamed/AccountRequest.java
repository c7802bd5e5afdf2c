/*
 * Parcelable request that carries a version, an account binder, a ConnectionResult and two flags,
 * written field by field in safe-parcel form. Equality looks only at the ConnectionResult and at
 * the AccountAccessor derived from each binder; version, enabled and forceReload play no part in
 * it. The binder becomes an accessor by asking for an in-process implementation first and wrapping
 * the binder in a proxy otherwise.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AccountRequest extends AbstractSafeParcelable {
    /**
     * Creator from the shared factory; it has to read the same field ids and types that
     * writeToParcel writes.
     */
    public static final Parcelable.Creator<AccountRequest> CREATOR = new ParcelCreatorFactory(13);
    public final int version;
    public final boolean enabled;
    public final IBinder accountBinder;
    public final ConnectionResult connectionResult;
    public final boolean forceReload;

    public AccountRequest(int version, IBinder accountBinder, ConnectionResult connectionResult, boolean enabled, boolean forceReload) {
        this.version = version;
        this.accountBinder = accountBinder;
        this.connectionResult = connectionResult;
        this.enabled = enabled;
        this.forceReload = forceReload;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (o != null) {
            if (this != o) {
                if (!(o instanceof AccountRequest)) {
                    return false;
                }
                AccountRequest accountRequest = (AccountRequest) o;
                // connectionResult is dereferenced without a check, so it must be non-null on the
                // receiver.
                if (!this.connectionResult.equals(accountRequest.connectionResult)) {
                    return false;
                }
                IBinder iBinder = this.accountBinder;
                AccountAccessor proxy;
                if (iBinder == null) {
                    proxy = null;
                } else {
                    // queryLocalInterface returns the in-process implementation when the binder
                    // lives in this process; otherwise the binder is wrapped in
                    // AccountAccessorProxy. A null binder yields a null accessor.
                    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    if (localInterface instanceof AccountAccessor) {
                        proxy = (AccountAccessor) localInterface;
                    } else {
                        proxy = new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
                    }
                }
                IBinder otherBinder = accountRequest.accountBinder;
                AccountAccessor otherProxy = null;
                if (otherBinder != null) {
                    IInterface otherLocalInterface = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    if (otherLocalInterface instanceof AccountAccessor) {
                        otherProxy = (AccountAccessor) otherLocalInterface;
                    } else {
                        otherProxy = new AccountAccessorProxy(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
                    }
                }
                // Two requests with equal ConnectionResults still differ when their accessors are
                // not equal here.
                if (!Equality.areEqual(proxy, otherProxy)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int forceReloadFlag = 1;
        // Opens the outer object header; the returned position is handed to endHeader after the
        // last field so the enclosing length can be filled in.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        // Field 1 is a fixed 4-byte int, and fields 4 and 5 use the same header-plus-writeInt
        // pattern to store the booleans as 1 or 0.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        IBinder iBinder = this.accountBinder;
        // A null binder leaves field 2 out entirely rather than writing an empty entry.
        if(iBinder != null) {
            int binderHeader = ParcelWriter.beginHeader(parcel, 2);
            parcel.writeStrongBinder(iBinder);
            ParcelWriter.endHeader(parcel, binderHeader);
        }

        ParcelWriter.writeParcelable(parcel, 3, this.connectionResult, flags);

        ParcelWriter.writeHeader(parcel, 4, 4);

        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);

        // forceReloadFlag starts at 1 and drops to 0 only when forceReload is false.
        if(!this.forceReload) {
            forceReloadFlag = 0;
        }

        parcel.writeInt(forceReloadFlag);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
