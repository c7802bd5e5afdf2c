package unnamed;

/**
 * Stand-in for concurrent-futures' SafeFuture, under its R8 name: b(e) fails it.
 */
public final class qg implements ns0 {
    public final ng completer;
    public Throwable failure;

    public qg(ng completer) {
        this.completer = completer;
    }

    public boolean b(Throwable failure) {
        this.failure = failure;
        return true;
    }
}
