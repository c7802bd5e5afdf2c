package unnamed;

/**
 * Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer: its tag, future and cancellationFuture.
 */
public final class FutureCompleter {
    public Object tag;
    public SafeFuture future;
    public ResolvableFuture cancellationFuture;
}
