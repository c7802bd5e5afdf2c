package unnamed;

/**
 * A Play services task (gms Task) as the copies of Firebase Messaging read it (BridgeHandler,
 * AppHelpers): under lock, whether it finished, was cancelled or failed, and its result.
 */
public final class SegmentationSingle {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    public Object result;

    // Finished without failure and without being cancelled.
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            return result;
        }
    }
}
