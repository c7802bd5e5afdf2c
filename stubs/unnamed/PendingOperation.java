package unnamed;

/**
 * Stand-in for an operation that BackgroundTaskCoroutine (kind 3) waits on: completion is the signal
 * that it has finished.
 */
public final class PendingOperation {
    public final AwaitableJob completion;

    public PendingOperation(AwaitableJob completion) {
        this.completion = completion;
    }
}
