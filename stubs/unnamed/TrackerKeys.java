package unnamed;

/**
 * Stand-in for CameraX's direct executor as TrackerInitializer asks for it.
 */
public final class TrackerKeys {
    private TrackerKeys() {
    }

    public static TrackerKey defaultKey() {
        return new TrackerKey();
    }
}
