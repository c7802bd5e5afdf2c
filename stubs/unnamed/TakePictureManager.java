package unnamed;

/**
 * Stand-in for CameraX's TakePictureManager: processor is its ProcessingExecutor.
 */
public final class TakePictureManager {
    public Object processor;
}
