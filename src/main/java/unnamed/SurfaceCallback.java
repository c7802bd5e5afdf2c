package unnamed;

import android.util.Size;

/**
 * CameraX camera-view's SurfaceRequestCallback: keeps the pending surface request of a
 * SurfaceViewPreview and completes it once the surface has the requested size.
 */
public final class SurfaceCallback {
    public final SurfaceViewPreview owner;
    public SurfaceRequestHandle request;
    public SwitchTask listener;
    public Size targetSize;
    public Size currentSize;
    public boolean provided;
    public boolean completed;

    public SurfaceCallback(SurfaceViewPreview owner) {
        this.owner = owner;
    }

    // A request not yet completed is declined.
    public void cancelPrevious() {
        if (request != null && !completed) {
            request.willNotProvide();
        }
        request = null;
    }

    // Completes the pending request when the surface already has its size; false otherwise.
    public boolean tryComplete() {
        if (request == null || targetSize == null || !targetSize.equals(currentSize)) {
            return false;
        }
        completed = true;
        provided = true;
        request.completer.set(owner.surfaceView.getHolder().getSurface());
        return true;
    }
}
