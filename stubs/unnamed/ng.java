package unnamed;

/**
 * Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer, under its R8 name: a tag, b future, c cancellation future.
 */
public final class ng {
    public Object a;
    public qg b;
    public x81 c;
}
