package unnamed;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/**
 * Stand-in for the connection listener type that SignInServiceClient takes for both of its client's
 * listeners: the connected callbacks and the failure listener in one.
 */
public interface ConnectionCallback extends ConnectionCallbacks, OnConnectionFailedListener {
}
