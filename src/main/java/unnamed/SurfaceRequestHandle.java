package unnamed;

import android.util.Size;

/**
 * CameraX's SurfaceRequest as the surface preview (DispatchTask's default kind) takes it: the
 * resolution asked for, and the completer the surface is handed to.
 */
public final class SurfaceRequestHandle {
    public final Size resolution;
    public final ResultCompleter completer = new ResultCompleter();
    public boolean declined;

    public SurfaceRequestHandle(Size resolution) {
        this.resolution = resolution;
    }

    // The preview will not provide a surface for this request.
    public void willNotProvide() {
        declined = true;
    }
}
