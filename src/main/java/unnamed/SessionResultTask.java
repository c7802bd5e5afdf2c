package unnamed;

/**
 * Reports on the main thread that a signed-in session was not committed (TaskRunnable2 kind 1):
 * kind 0, the attempt was no longer in progress; kind 1, it ended while the session was being saved
 * (the saved copy was cleared again); kind 2, the session could not be saved or read back. A closed
 * host reports nothing.
 */
public final class SessionResultTask implements Runnable {
    public final SharedAuthHost host;
    public final SessionCallback callback;
    public final int kind;

    public SessionResultTask(SharedAuthHost host, SessionCallback callback, int kind) {
        this.host = host;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (host.closed) {
            return;
        }
        callback.complete(null, kind == 2 ? "auth_storage" : "auth_stale");
    }
}
