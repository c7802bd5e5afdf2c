package unnamed;

/**
 * Stand-in for a library's database holder that ScannerModelUtils.getDatabase keeps one of per
 * process.
 */
public final class ScanIntentHelper {
    public static volatile ScanIntentHelper instance;

    public final Object database;

    public ScanIntentHelper(Object database) {
        this.database = database;
    }
}
