package unnamed;

import androidx.camera.core.impl.Config.Option;

/**
 * CameraX's ImageOutputConfig: the options of a use case's output image. ProfileDefaults (CameraX)
 * sets the aspect ratio and the resolution selector; the app (CameraStartTask) sets others.
 */
public interface HasValue {
    Option RATIO_OPTION = Option.create("imageOutput.targetAspectRatio", Integer.class);
    Option SELECTOR_OPTION = Option.create("imageOutput.resolutionSelector", ResolutionPreference.class);
}
