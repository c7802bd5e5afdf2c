package unnamed;

/**
 * Stand-in for camera-pipe-integration's the session config adapter, which UseCaseCameraConfig holds.
 */
public interface SessionConfigSource {
}
