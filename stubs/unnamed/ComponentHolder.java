package unnamed;

import android.content.Context;

/**
 * One name for several roles. Here (ServiceSupplier) it is the component that holds the app
 * context its services are built from. CameraWarmupCoroutine (CameraX) uses the name too.
 */
public final class ComponentHolder {
    public final Context context;

    public ComponentHolder(Context context) {
        this.context = context;
    }
}
