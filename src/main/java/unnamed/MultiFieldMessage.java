package unnamed;

public final class MultiFieldMessage extends LiteMessageBase {
    private static final MultiFieldMessage DEFAULT_INSTANCE = new MultiFieldMessage();
    private String textValue = "";
    private RecordValue optionalRecord;
    private TimestampValue optionalTimestamp;
    private RepeatedFieldList itemsA = DefaultValues.EMPTY_FIELDS;
    private RepeatedFieldList itemsB = this.itemsA;
    private RepeatedFieldList itemsC = this.itemsB;
    private int bitField;

    static {
        LiteMessageBase.registerDefaultInstance(MultiFieldMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessageBase self) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] fieldInfo = {"", "", "", "", "", "", ""};
                return new MessageSchemaInfo(MultiFieldMessage.DEFAULT_INSTANCE, "", fieldInfo);
            }
            case 3:
                return new MultiFieldMessage();
            case 4:
                return new MultiFieldMessageBuilder(MultiFieldMessage.DEFAULT_INSTANCE);
            case 5:
                return MultiFieldMessage.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
