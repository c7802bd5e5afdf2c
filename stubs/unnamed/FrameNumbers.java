package unnamed;

/**
 * Stand-in for camera-pipe's FrameNumber value class: how a frame number is written out
 * (ExtensionRequestFailure).
 */
public final class FrameNumbers {
    private FrameNumbers() {
    }

    public static String format(long value) {
        return "FrameNumber(value=" + value + ")";
    }
}
