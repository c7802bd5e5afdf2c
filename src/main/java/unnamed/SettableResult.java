package unnamed;

/**
 * WorkManager's SettableFuture of a worker's result: set to a value, or to follow another future
 * (TaskRunnable kind 15).
 */
public final class SettableResult {
    public Object value;
    public WorkResultFuture source;

    public synchronized boolean set(Object value) {
        this.value = value;
        return true;
    }

    public synchronized boolean setFuture(WorkResultFuture source) {
        this.source = source;
        return true;
    }
}
