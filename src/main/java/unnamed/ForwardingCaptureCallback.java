package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/**
 * A camera2 capture callback that hands completed and failed captures on to its delegate on another
 * executor (TaskRunnable2 kinds 6 and 7).
 */
public final class ForwardingCaptureCallback {
    public final CameraCaptureSession.CaptureCallback delegate;

    public ForwardingCaptureCallback(CameraCaptureSession.CaptureCallback delegate) {
        this.delegate = delegate;
    }
}
