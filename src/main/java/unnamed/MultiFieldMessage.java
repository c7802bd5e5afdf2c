/*
 * Message type with a string, two optional sub-messages, three repeated fields and an int field
 * named bitField. The default instance is registered at class load. dynamicMethod returns byte 1
 * for method 1, a MessageInfo over seven entries for 3, a new instance for 4, a wrapper of the
 * default for 5, and the default for 6. It returns null for anything else.
 */
package unnamed;

public final class MultiFieldMessage extends GeneratedMessage {
    private static final MultiFieldMessage DEFAULT_INSTANCE = new MultiFieldMessage();
    private String textValue = "";
    private RecordValue optionalRecord;
    private TimestampValue optionalTimestamp;
    private ProtoArrayList itemsA = ProtoArrayList.EMPTY;
    /**
     * Field initializers run in order, so itemsB and itemsC both start as the same shared EMPTY
     * list assigned to itemsA.
     */
    private ProtoArrayList itemsB = this.itemsA;
    private ProtoArrayList itemsC = this.itemsB;
    private int bitField;

    static {
        GeneratedMessage.registerDefaultInstance(MultiFieldMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage self) {
        // Cases are shifted down by one, so case 0 is method 1 and method 2 falls through to
        // default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] fieldInfo = {"", "", "", "", "", "", ""};
                return new MessageInfo(MultiFieldMessage.DEFAULT_INSTANCE, "", fieldInfo);
            }
            case 3:
                return new MultiFieldMessage();
            case 4:
                return new DefaultInstanceWrapper(MultiFieldMessage.DEFAULT_INSTANCE);
            case 5:
                return MultiFieldMessage.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
