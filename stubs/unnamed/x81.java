package unnamed;

/**
 * Stand-in for concurrent-futures' ResolvableFuture (the completer's cancellation future), under its R8 name.
 */
public final class x81 {
}
