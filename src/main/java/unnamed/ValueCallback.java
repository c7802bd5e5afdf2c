package unnamed;

/**
 * Firebase components' Deferred.DeferredHandler: waits for an OptionalProvider's value (TaskRunnable
 * kind 12); only its type is used.
 */
public final class ValueCallback {
}
