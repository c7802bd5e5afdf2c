package unnamed;

import android.content.Context;

/**
 * Stand-in for the connectivity helper that ServiceSupplier kind 0 builds over the app context.
 */
public final class ConnectivityWrapper {
    public final Context context;

    public ConnectivityWrapper(Context context) {
        this.context = context;
    }
}
