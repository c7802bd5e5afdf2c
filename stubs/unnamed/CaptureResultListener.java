package unnamed;

/**
 * Stand-in for camera-pipe's Request.Listener as CaptureResultWaiter implements it: told of each
 * completed frame of a request.
 */
public interface CaptureResultListener {
    void onCaptureCompleted(CaptureRequestMetadata request, long frameNumber, CaptureFrameInfo frameInfo);
}
