package unnamed;

/**
 * Stand-in for concurrent-futures' FutureGarbageCollectedException (an R8-merged exception class;
 * kind 2 here): why a completer's future failed.
 */
public final class CompleterException extends Exception {
    public final int kind;

    public CompleterException(int kind, String message) {
        super(message);
        this.kind = kind;
    }
}
