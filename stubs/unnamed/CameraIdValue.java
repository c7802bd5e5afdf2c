package unnamed;

/**
 * Stand-in for camera-pipe's CameraId value class: how a camera id is written out
 * (ActiveCameraController, FrameMetadata).
 */
public final class CameraIdValue {
    private CameraIdValue() {
    }

    public static String describe(String value) {
        return "CameraId(value=" + value + ")";
    }
}
