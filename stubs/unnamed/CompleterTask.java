package unnamed;

/**
 * Stand-in for CameraX's failure task that fails a completer (kind 15).
 */
public final class CompleterTask implements Runnable {
    public final int kind;
    public final ng completer;

    public CompleterTask(int kind, ng completer) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void run() {
        completer.b.b(new IllegalStateException());
    }
}
