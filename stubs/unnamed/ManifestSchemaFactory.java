package unnamed;

/**
 * Stand-in for the protobuf-lite runtime's schema factory (ManifestSchemaFactory, built with
 * a kind number): holds the message-info factory that MessageInfoRegistry asks.
 */
public final class ManifestSchemaFactory {
    public final int kind;
    public final GeneratedMessageInfoFactory messageInfoFactory;

    public ManifestSchemaFactory(int kind) {
        this.kind = kind;
        this.messageInfoFactory = new GeneratedMessageInfoFactory();
    }
}
