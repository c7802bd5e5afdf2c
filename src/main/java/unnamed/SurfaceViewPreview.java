package unnamed;

import android.view.SurfaceView;

/**
 * CameraX camera-view's SurfaceViewImplementation: the SurfaceView a preview is drawn on, and the
 * callback that hands its surface to the camera (DispatchTask's default kind).
 */
public final class SurfaceViewPreview {
    public final SurfaceView surfaceView;
    public final SurfaceCallback surfaceCallback;

    public SurfaceViewPreview(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.surfaceCallback = new SurfaceCallback(this);
    }
}
