package unnamed;

/**
 * Stand-in for the protobuf-lite runtime's schema of message-set messages (MessageSetSchema):
 * holds what MessageInfoRegistry builds it from.
 */
public final class MessageSetSchema implements Schema {
    public final UnknownFieldSchema unknownFieldSchema;
    public final ExtensionSchema extensionSchema;
    public final GeneratedMessage defaultInstance;

    public MessageSetSchema(UnknownFieldSchema unknownFieldSchema, ExtensionSchema extensionSchema,
            GeneratedMessage defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }
}
