package androidx.camera.camera2.compat.quirk;

import androidx.camera.core.impl.Quirk;
import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the camera quirk of devices whose display reports too small a size: DisplayHelper
 * reads the real display size of the device's model from MODEL_TO_DISPLAY_SIZE_MAP.
 */
public final class SmallDisplaySizeQuirk implements Quirk {
    // Display size by upper-case device model; no model is listed here.
    public static final Map MODEL_TO_DISPLAY_SIZE_MAP = Collections.emptyMap();
}
