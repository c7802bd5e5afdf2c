package unnamed;

/**
 * Stand-in for concurrent-futures' SafeFuture: setException(e) fails it.
 */
public final class SafeFuture implements CameraFuture {
    public final FutureCompleter completer;
    public Throwable failure;

    public SafeFuture(FutureCompleter completer) {
        this.completer = completer;
    }

    /**
     * Always returns true and overwrites any earlier failure in this stub, unlike the library,
     * which returns false once the future is already complete.
     */
    public boolean setException(Throwable failure) {
        this.failure = failure;
        return true;
    }
}
