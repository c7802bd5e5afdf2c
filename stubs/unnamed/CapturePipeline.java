package unnamed;

/**
 * Stand-in for CameraX's capture pipeline: takePictureManager is its take-picture manager.
 */
public final class CapturePipeline {
    public TakePictureManager takePictureManager;
}
