package unnamed;

public final class StreamingMapper implements Transform, StreamingTransform {
    public final Streamer owner;

    public StreamingMapper(Streamer streamer) {
        this.owner = streamer;
    }

    @Override
    public Handle apply(Object input) {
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
