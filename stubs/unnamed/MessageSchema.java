package unnamed;

/**
 * Stand-in for the protobuf-lite runtime's schema of ordinary messages (MessageSchema): holds
 * the message info and the helper schemas that MessageInfoRegistry builds it from.
 */
public final class MessageSchema implements Schema {
    public final MessageInfo messageInfo;
    public final NewInstanceSchema instantiator;
    public final ListFieldSchema listFieldSchema;
    public final UnknownFieldSchema unknownFieldSchema;
    public final ExtensionSchema extensionSchema;
    public final MapFieldSchema mapFieldSchema;

    public MessageSchema(MessageInfo messageInfo, NewInstanceSchema instantiator, ListFieldSchema listFieldSchema,
            UnknownFieldSchema unknownFieldSchema, ExtensionSchema extensionSchema, MapFieldSchema mapFieldSchema) {
        this.messageInfo = messageInfo;
        this.instantiator = instantiator;
        this.listFieldSchema = listFieldSchema;
        this.unknownFieldSchema = unknownFieldSchema;
        this.extensionSchema = extensionSchema;
        this.mapFieldSchema = mapFieldSchema;
    }

    // Builds the schema of the message that the info describes.
    public static MessageSchema newSchema(MessageInfo messageInfo, NewInstanceSchema instantiator,
            ListFieldSchema listFieldSchema, UnknownFieldSchema unknownFieldSchema, ExtensionSchema extensionSchema, MapFieldSchema mapFieldSchema) {
        return new MessageSchema(messageInfo, instantiator, listFieldSchema, unknownFieldSchema, extensionSchema,
                mapFieldSchema);
    }
}
