package unnamed;

/**
 * Stand-in for the state a CameraX camera reports (SessionApi.getState).
 */
public interface State {
}
