package unnamed;

/**
 * Stand-in for camera-pipe-integration's the lazily made result of creating the graph, which UseCaseCameraConfig holds.
 */
public interface LazyResult {
}
