package unnamed;

/**
 * Stand-in for concurrent-futures' AbstractResolvableFuture.Listener: a listener waiting on a
 * future. AtomicHelper names only its type.
 */
public final class ListenerNode {
}
