package unnamed;

import android.content.Context;

/**
 * Stand-in for androidx.window's SidecarCompat: the device's window sidecar extension. This host
 * has none, so it is never available.
 */
public final class SidecarCompat {
    public final Context context;

    public SidecarCompat(Context context) {
        this.context = context;
    }

    public boolean isAvailable() {
        return false;
    }
}
