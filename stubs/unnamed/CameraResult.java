package unnamed;

/**
 * Stand-in for camera-pipe's result of opening a camera; CameraSuccessResult is the success.
 */
public interface CameraResult {
}
