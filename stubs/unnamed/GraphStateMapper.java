package unnamed;

/**
 * Stand-in for camera-pipe-integration's the adapter from camera graph states to camera states, which UseCaseCameraConfig holds.
 */
public interface GraphStateMapper {
}
