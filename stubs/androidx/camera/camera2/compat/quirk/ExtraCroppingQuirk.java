package androidx.camera.camera2.compat.quirk;

import android.util.Size;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.SurfaceConfig;

/**
 * Stand-in for the camera quirk of devices that crop streams of some sizes: DisplayHelper asks it
 * for the size that is known to work for a stream type.
 */
public final class ExtraCroppingQuirk implements Quirk {
    // The size known to work for streams of type on this device; none is known here.
    public static Size getVerifiedResolution(SurfaceConfig.ConfigType type) {
        return null;
    }
}
