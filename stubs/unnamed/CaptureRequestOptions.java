package unnamed;

/**
 * Stand-in for CameraX camera2's CaptureRequestOptions: the camera2 request options of a capture.
 */
public final class CaptureRequestOptions {
    public final Holder options;

    public CaptureRequestOptions(Holder options) {
        this.options = options;
    }
}
