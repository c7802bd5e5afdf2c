package unnamed;

/**
 * Stand-in for the holder of a deferred result that BackgroundTaskCoroutine (kind 5) awaits.
 */
public final class DeferredResultHolder {
    public final AwaitableValue deferred;

    public DeferredResultHolder(AwaitableValue deferred) {
        this.deferred = deferred;
    }
}
