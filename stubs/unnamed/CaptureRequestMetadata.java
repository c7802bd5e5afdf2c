package unnamed;

/**
 * Stand-in for camera-pipe's RequestMetadata: what a capture request was sent with. Request
 * listeners (CaptureResultWaiter) and failures (ExtensionRequestFailure) carry it.
 */
public interface CaptureRequestMetadata {
}
