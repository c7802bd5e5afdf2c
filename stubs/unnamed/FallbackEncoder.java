package unnamed;

/**
 * Stand-in for the encoder that datatransport's ProtobufEncoder (MethodChannel) falls back on for a
 * class it has no encoder for. It writes nothing.
 */
public final class FallbackEncoder implements ObjectEncoder {
    public static final FallbackEncoder INSTANCE = new FallbackEncoder();
}
