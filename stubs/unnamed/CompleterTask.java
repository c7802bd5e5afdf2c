package unnamed;

/**
 * Stand-in for CameraX's failure task that fails a completer (kind 15).
 */
public final class CompleterTask implements Runnable {
    public final int kind;
    public final FutureCompleter completer;

    public CompleterTask(int kind, FutureCompleter completer) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.future.setException(new IllegalStateException());
    }
}
