package unnamed;

/**
 * Stand-in for the pending camera-pipe request that DispatchContinuation keeps across a suspension.
 */
public final class PendingDispatch {
}
