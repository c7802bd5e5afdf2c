package unnamed;

/**
 * Stand-in for androidx.window's sidecar version lookup: the version of the device's window
 * extension, or null when there is none, as on this host.
 */
public final class SidecarVersion {
    private SidecarVersion() {
    }

    public static Version current() {
        return null;
    }
}
