package unnamed;

import android.os.IInterface;

/**
 * Stand-in for Play services' account-accessor service interface (IAccountAccessor) that a resolved
 * account carries as a binder.
 */
public interface AccountAccessor extends IInterface {
}
