package unnamed;

/**
 * Stand-in for the owner whose scoped block BackgroundTaskCoroutine (kind 12) runs (SuspendBlock kind
 * 17); only its type is used.
 */
public final class ScopedTaskOwner {
}
