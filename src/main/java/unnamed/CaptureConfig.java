package unnamed;

import androidx.camera.core.impl.Config.Option;
import java.util.List;

/**
 * CameraX's CaptureConfig: what one capture request is made of (target surfaces, options, template,
 * callbacks, tags). CaptureRequestApplier (CameraX) merges one into a builder; the app
 * (CameraStartTask) reads its option constants.
 */
public final class CaptureConfig {
    // The capture option that CaptureRequestApplier names when it builds an empty config.
    public static final Option CAPTURE_OPTION = Option.create("captureConfig.capture", Object.class);

    public final List surfaces;
    public final Holder implementationOptions;
    // The camera2 request template; -1 when unset.
    public final int templateType;
    public final List cameraCaptureCallbacks;
    public final TagBundle tagBundle;

    public CaptureConfig(List surfaces, Holder implementationOptions, int templateType, List cameraCaptureCallbacks, TagBundle tagBundle) {
        this.surfaces = surfaces;
        this.implementationOptions = implementationOptions;
        this.templateType = templateType;
        this.cameraCaptureCallbacks = cameraCaptureCallbacks;
        this.tagBundle = tagBundle;
    }
}
