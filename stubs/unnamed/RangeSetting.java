package unnamed;

import androidx.camera.core.DynamicRange;

/**
 * Stand-in for CameraX's default dynamic range of a use case (ProfileDefaults): standard dynamic range.
 */
public final class RangeSetting {
    public static final DynamicRange DEFAULT = DynamicRange.SDR;

    private RangeSetting() {
    }
}
