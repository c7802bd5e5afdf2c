package unnamed;

/**
 * Stand-in for CameraX's output mode.
 */
public final class OutputMode {
    public static final OutputMode YUV = new OutputMode();
    public static final OutputMode DEFAULT = new OutputMode();
}
