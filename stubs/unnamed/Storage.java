package unnamed;

/**
 * Stand-in for the camera info a CameraX camera hands out (SessionApi.getStorage).
 */
public interface Storage {
}
