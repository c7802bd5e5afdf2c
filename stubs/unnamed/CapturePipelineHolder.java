package unnamed;

/**
 * Stand-in for CameraX's capture pipeline holder: pipeline is the CapturePipeline.
 */
public final class CapturePipelineHolder {
    public Object pipeline;
}
