package unnamed;

/**
 * Stand-in for camera-pipe-integration's the factory of the camera graph, which UseCaseCameraConfig holds.
 */
public interface GraphFactory {
}
