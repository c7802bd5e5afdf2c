package unnamed;

/**
 * One name for several roles. Here (CacheProvider, SessionSettings) it plays androidx.window's
 * WindowInfoTracker over a window backend. DisplayHelper (CameraX) keeps a device quirk in one,
 * made by kind. The app (ScannerModelUtils, TaskRunnable2) uses the name for other roles.
 */
public final class SettingsStore {
    // The tracker's default window metrics calculator, which CacheProvider reads and does not use.
    public static final Object DEFAULT_VALUE = new Object();

    public final WindowBackend backend;
    public final int kind;
    // The quirk of this kind when the device has it; null otherwise.
    public Object value;

    public SettingsStore(WindowBackend backend) {
        this.backend = backend;
        this.kind = 0;
    }

    public SettingsStore(int kind) {
        this.backend = null;
        this.kind = kind;
    }
}
