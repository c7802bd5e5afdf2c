package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Wraps a camera2 capture callback so that an aborted capture sequence can be reported to it
 * (TaskRunnable kind 3).
 */
public final class AbortingCallback {
    public final CameraCaptureSession.CaptureCallback callback;

    public AbortingCallback(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
