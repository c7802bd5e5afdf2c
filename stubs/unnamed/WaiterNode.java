package unnamed;

/**
 * Stand-in for concurrent-futures' AbstractResolvableFuture.Waiter: a thread waiting on a future.
 * AtomicHelper names only its type.
 */
public final class WaiterNode {
}
