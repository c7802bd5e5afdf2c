package unnamed;

/**
 * Stand-in for the protobuf-lite runtime's schema of ordinary messages (MessageSchema, an R8-renamed
 * copy): holds the message info and the helper schemas that MessageInfoRegistry builds it from.
 */
public final class dv0 implements xb1 {
    // The empty field-offset table.
    public static final int[] n = new int[0];

    public final MessageInfo messageInfo;
    public final sy0 instantiator;
    public final hs0 listFieldSchema;
    public final vo1 unknownFieldSchema;
    public final h80 extensionSchema;
    public final tu0 mapFieldSchema;

    public dv0(MessageInfo messageInfo, sy0 instantiator, hs0 listFieldSchema, vo1 unknownFieldSchema,
            h80 extensionSchema, tu0 mapFieldSchema) {
        this.messageInfo = messageInfo;
        this.instantiator = instantiator;
        this.listFieldSchema = listFieldSchema;
        this.unknownFieldSchema = unknownFieldSchema;
        this.extensionSchema = extensionSchema;
        this.mapFieldSchema = mapFieldSchema;
    }

    // Builds the schema of the message that the info describes.
    public static dv0 w(MessageInfo messageInfo, sy0 instantiator, hs0 listFieldSchema,
            vo1 unknownFieldSchema, h80 extensionSchema, tu0 mapFieldSchema) {
        return new dv0(messageInfo, instantiator, listFieldSchema, unknownFieldSchema, extensionSchema,
                mapFieldSchema);
    }
}
