package unnamed;

/**
 * Wires a completer to the operation that completes it and returns a tag naming the operation
 * (concurrent-futures' CallbackToFutureAdapter.Resolver).
 */
public interface FutureResolver {
    Object attach(CompleterHolder completer);
}
