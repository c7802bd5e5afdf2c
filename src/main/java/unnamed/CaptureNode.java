package unnamed;

import androidx.camera.core.ImageProxy;

import java.util.ArrayList;

/**
 * CameraX's CaptureNode as its image listener (BridgeHandler.onImageAvailable) uses it: the request
 * being captured, and where acquired images and capture failures go.
 */
public final class CaptureNode {
    public Object currentRequest;
    public final ArrayList images = new ArrayList();
    public final ArrayList errors = new ArrayList();

    public void onImageAcquired(ImageProxy image) {
        images.add(image);
    }

    public void onCaptureFailed(CaptureError error) {
        errors.add(error);
    }
}
