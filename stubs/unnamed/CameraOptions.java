package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import androidx.camera.core.impl.Config.Option;

/**
 * Stand-in for CameraX camera2's Camera2ImplConfig: the camera2 options of a use case's config.
 */
public final class CameraOptions {
    // The camera2 request template to capture with.
    public static final Option TEMPLATE_TYPE_OPTION = Option.create("cameraOptions.templateType", Integer.class);
    // A camera2 capture callback that is told of every capture of the session.
    public static final Option SESSION_CAPTURE_CALLBACK_OPTION = Option.create("cameraOptions.sessionCaptureCallback", CameraCaptureSession.CaptureCallback.class);

    public final HasContext config;

    public CameraOptions(HasContext config) {
        this.config = config;
    }
}
