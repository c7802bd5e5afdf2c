package unnamed;

/**
 * Stand-in for the input config a camera-pipe request (CaptureRequest3) may carry.
 */
public interface RequestConfig {
}
