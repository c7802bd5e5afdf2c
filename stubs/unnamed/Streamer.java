package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for CameraX camera-view's PreviewStreamStateObserver as StreamingMapper uses it: it waits
 * for the next frame of its source, then reports the stream state.
 */
public final class Streamer {
    public final FrameSource source;
    public StreamState state = StreamState.IDLE;

    public Streamer(FrameSource source) {
        this.source = source;
    }

    public void setState(StreamState state) {
        this.state = state;
    }

    /**
     * The preview implementation: open() completes once its next frame is shown.
     */
    public interface FrameSource {
        ListenableFuture open();
    }
}
