package unnamed;

/**
 * Firebase components' Deferred.DeferredHandler: waits for an OptionalProvider's value (TaskRunnable
 * kind 12), which it is handed once it is provided.
 */
public interface ValueCallback {
    void handle(ValueFuture value);
}
