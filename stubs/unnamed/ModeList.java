package unnamed;

/**
 * Stand-in for the list of available control modes CameraModesKt reads from a camera's
 * characteristics.
 */
public final class ModeList {
    public final int[] modes;

    public ModeList(int[] modes) {
        this.modes = modes;
    }

    public boolean contains(int mode) {
        for (int each : this.modes) {
            if (each == mode) {
                return true;
            }
        }
        return false;
    }
}
