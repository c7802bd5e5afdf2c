package unnamed;

/**
 * Stand-in for the step of CameraX camera-view's stream state chain that StreamingMapper implements:
 * run once the first frame is shown.
 */
public interface StreamingTransform {
    Object markStreaming(Object input);
}
