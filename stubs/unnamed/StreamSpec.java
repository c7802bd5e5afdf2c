package unnamed;

import android.util.Size;
import java.util.List;

/**
 * Stand-in for camera-pipe's OutputStream.Config: the spec of one output stream. SurfaceSpec is the
 * simple config.
 */
public class StreamSpec {
    public final Size size;
    public final int format;
    public final String camera;
    public final SurfaceDim dim;
    public final DynamicRangeProfile dynamicRangeProfile;
    public final StreamUseCase streamUseCase;
    public final SurfaceFlags flags;
    public final List features;

    public StreamSpec(Size size, int format, String camera, SurfaceDim dim, DynamicRangeProfile dynamicRangeProfile, StreamUseCase streamUseCase, SurfaceFlags flags, List features) {
        this.size = size;
        this.format = format;
        this.camera = camera;
        this.dim = dim;
        this.dynamicRangeProfile = dynamicRangeProfile;
        this.streamUseCase = streamUseCase;
        this.flags = flags;
        this.features = features;
    }
}
