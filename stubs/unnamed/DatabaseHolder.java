package unnamed;

/**
 * Stand-in for a library's database holder that ScannerModelUtils.getDatabase keeps one of per
 * process.
 */
public final class DatabaseHolder {
    public static volatile DatabaseHolder instance;

    public final Object database;

    public DatabaseHolder(Object database) {
        this.database = database;
    }
}
