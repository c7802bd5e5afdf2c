package unnamed;

/**
 * Stand-in for concurrent-futures' CallbackToFutureAdapter.Resolver.
 */
public interface CompleterResolver {
    Object attachCompleter(FutureCompleter completer);
}
