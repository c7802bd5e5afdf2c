package unnamed;

/**
 * Stand-in for concurrent-futures' CallbackToFutureAdapter.Resolver, under its R8 name.
 */
public interface k01 {
    Object h(ng completer);
}
