package unnamed;

/**
 * CameraX camera-pipe's CameraStream.Config: one stream of a camera graph and the spec of its output.
 */
public final class StreamHolder {
    public final StreamSpec spec;

    public StreamHolder(StreamSpec spec) {
        this.spec = spec;
    }
}
