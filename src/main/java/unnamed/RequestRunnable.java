package unnamed;

/**
 * Finishes bootstrap on the main thread when no usable session is stored (DispatchTask kind 6: none
 * stored, or one that can't be read): the stored-session import counts as done with no session, unless
 * a sign-in committed one meanwhile, and Dart's call gets the snapshot. A closed host replies nothing.
 */
public final class RequestRunnable implements Runnable {
    public final SharedAuthHost host;
    public final Callback callback;
    public final int kind;

    public RequestRunnable(SharedAuthHost host, Callback callback, int kind) {
        this.host = host;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (host.closed) {
            return;
        }
        AuthFlowRegistry store = host.sessionStore;
        synchronized (store) {
            if (!store.committed) {
                store.session = null;
                store.committed = true;
            }
        }
        host.currentSession = store.current();
        MainActivityStateSupplier pending = host.pendingRequest;
        if (pending != null) {
            pending.get();
        }
        callback.success(host.snapshot());
    }
}
