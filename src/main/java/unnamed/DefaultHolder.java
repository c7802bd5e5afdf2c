package unnamed;

public abstract class DefaultHolder {
    public static final CameraHub DEFAULT_ENTRY;
    public static CameraHub lastEntry;

    static {
        DEFAULT_ENTRY = new CameraHub(21, null, null, null);
    }
}
