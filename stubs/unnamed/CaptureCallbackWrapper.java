package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Stand-in for CameraX camera2's CaptureCallbackContainer: a camera2 capture callback kept among a
 * capture config's callbacks.
 */
public final class CaptureCallbackWrapper {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
