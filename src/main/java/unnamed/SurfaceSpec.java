/*
 * Stream spec subtype that adds nothing; each argument goes unchanged, in order, to the StreamSpec
 * constructor.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public final class SurfaceSpec extends StreamSpec {

    public SurfaceSpec(Size physicalSize, int format, String name, SurfaceDim dim, DynamicRangeProfile dynamicRangeProfile, StreamUseCase action, SurfaceFlags flags, List feature) {
        super(physicalSize, format, name, dim, dynamicRangeProfile, action, flags, feature);
    }
}
