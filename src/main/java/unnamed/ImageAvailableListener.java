package unnamed;

/**
 * Told when an image reader has a new image (CameraX's ImageReaderProxy.OnImageAvailableListener).
 */
public interface ImageAvailableListener {
    void onImageAvailable(CameraImageReader reader);
}
