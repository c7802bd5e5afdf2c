package unnamed;

/**
 * Stand-in for the protobuf-lite runtime's schema of message-set messages (MessageSetSchema, an
 * R8-renamed copy): holds what MessageInfoRegistry builds it from.
 */
public final class ev0 implements xb1 {
    public final vo1 unknownFieldSchema;
    public final h80 extensionSchema;
    public final GeneratedMessage defaultInstance;

    public ev0(vo1 unknownFieldSchema, h80 extensionSchema, GeneratedMessage defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }
}
