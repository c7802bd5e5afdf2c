package unnamed;

/**
 * A guided capture attempt that "arm" made ready: the binding and generation it belongs to, the card
 * scanner, the journey revision it was armed on, and the scanner session and attempt ids Dart gave.
 * Nothing in this tree takes the attempt further (no code adds a capture to the journey yet).
 */
public final class ScanTask {
    public final ScanContext context;
    public final long generation;
    public final Object scanner;
    public final String revision;
    public final String scannerSessionId;
    public final String attemptId;

    public ScanTask(ScanContext context, long generation, Object scanner, String revision, String scannerSessionId, String attemptId) {
        this.context = context;
        this.generation = generation;
        this.scanner = scanner;
        this.revision = revision;
        this.scannerSessionId = scannerSessionId;
        this.attemptId = attemptId;
    }
}
