package unnamed;

/**
 * Stand-in for the waiter SuspendContinuation2 keeps across a suspension of CaptureManager.retry.
 */
public final class Waiter {
}
