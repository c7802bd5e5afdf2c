package unnamed;

/**
 * One name for several roles. In CameraX's camera-pipe (CaptureResultWaiter) it plays a kotlinx
 * CompletableDeferred: a result that is completed once. The app (CallbackTask, BridgeHandler) uses
 * the name for other roles.
 */
public final class CaptureCallbackList {
    public boolean completed;
    public Object value;

    // Completes with value; false when it was complete already, and the first value stays.
    public synchronized boolean complete(Object value) {
        if (this.completed) {
            return false;
        }
        this.completed = true;
        this.value = value;
        return true;
    }

    public synchronized boolean isCompleted() {
        return this.completed;
    }

    // Nothing cancels this result.
    public boolean isCancelled() {
        return false;
    }

    // Event-sink role (BridgeHandler.onEvent): the first event dispatched is the result.
    public void dispatch(SourceEvent event) {
        complete(event);
    }
}
