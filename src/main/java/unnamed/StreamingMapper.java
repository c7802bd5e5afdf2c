/*
 * Adapter for a Streamer. As an AsyncFunction it ignores its Void input and returns the future
 * from owner.source.open(), while markStreaming moves the owner to STREAMING and returns null.
 */
package unnamed;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class StreamingMapper implements AsyncFunction, StreamingTransform {
    public final Streamer owner;

    public StreamingMapper(Streamer streamer) {
        this.owner = streamer;
    }

    @Override
    public ListenableFuture apply(Object input) {
        Void unused = (Void) input;
        return this.owner.source.open();
    }

    @Override
    public Object markStreaming(Object input) {
        Void unused = (Void) input;
        this.owner.setState(StreamState.STREAMING);
        return null;
    }
}
