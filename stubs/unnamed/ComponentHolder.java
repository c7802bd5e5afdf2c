package unnamed;

import android.content.Context;

/**
 * One name for several roles. Here (ServiceSupplier) it is the component that holds the app
 * context its services are built from. CameraWarmupCoroutine (CameraX) uses the name too: there it
 * holds the controller whose events and updates it collects, and, under lock, the session runtime
 * and session handle it notifies.
 */
public final class ComponentHolder {
    public final Context context;
    public final Object lock = new Object();
    public EventController controller;
    public ActiveJob sessionRuntime;
    public SessionHandle sessionHandle;

    public ComponentHolder(Context context) {
        this.context = context;
    }
}
