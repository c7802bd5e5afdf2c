/*
 * Message type with one repeated field that starts as the shared empty list. Its default instance
 * is registered at class load. dynamicMethod answers by number. Method 1 gives byte 1, 3 gives the
 * message info, 4 a new instance, 5 a wrapper of the default, and 6 the default itself. Method 2
 * and unknown numbers give null.
 */
package unnamed;

public final class LiteRecordMessage extends GeneratedMessage {
    private static final LiteRecordMessage DEFAULT_INSTANCE = new LiteRecordMessage();
    private ProtoArrayList emptyFields = ProtoArrayList.EMPTY;

    static {
        GeneratedMessage.registerDefaultInstance(LiteRecordMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage self) {
        // Cases are offset by one, so case 0 handles method 1 and method 2 falls to default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] args = {"", RecordType.class};
                return new MessageInfo(LiteRecordMessage.DEFAULT_INSTANCE, "", args);
            }
            case 3:
                return new LiteRecordMessage();
            case 4:
                return new DefaultInstanceWrapper(LiteRecordMessage.DEFAULT_INSTANCE);
            case 5:
                return LiteRecordMessage.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
