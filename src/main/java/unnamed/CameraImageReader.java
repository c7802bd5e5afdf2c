package unnamed;

import androidx.camera.core.ImageProxy;

/** CameraX's ImageReaderProxy as its capture node reads it: the newest image, or null. */
public interface CameraImageReader {
    ImageProxy acquireLatestImage();
}
