package unnamed;

/**
 * Stand-in for CameraX's ImageCapture: pipelineHolder holds its pipeline.
 */
public final class ImageCapture {
    public Object pipelineHolder;
}
