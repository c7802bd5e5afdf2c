/*
 * A protobuf-lite message with one repeated field, registered with its default instance when the
 * class loads. dynamicMethod answers numbered runtime requests in the same way as
 * ProtobufLiteMessage.
 */
package unnamed;

public final class ProtobufMessageWithClassRef extends GeneratedMessage {
    private static final ProtobufMessageWithClassRef DEFAULT_INSTANCE = new ProtobufMessageWithClassRef();
    private byte memoizedIsInitialized = 2;
    /**
     * The field starts as the shared ProtoArrayList.EMPTY rather than a fresh list.
     */
    private ProtoArrayList zbd = ProtoArrayList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(ProtobufMessageWithClassRef.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage argument) {
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                // The object table passes FieldTypeHint.class alongside the field entry.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", FieldTypeHint.class});
            case 3:
                return new ProtobufMessageWithClassRef();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // A null argument stores 0, anything else stores 1.
                this.memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
