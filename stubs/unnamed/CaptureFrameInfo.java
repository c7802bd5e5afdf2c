package unnamed;

/**
 * Stand-in for camera-pipe's FrameInfo as a request listener (CaptureResultWaiter) gets it: the
 * metadata of one completed frame.
 */
public final class CaptureFrameInfo {
    public final FrameMetadata metadata;

    public CaptureFrameInfo(FrameMetadata metadata) {
        this.metadata = metadata;
    }
}
