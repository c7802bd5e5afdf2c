package unnamed;

public final class StringPairMessage extends GeneratedMessage {
    private static final StringPairMessage DEFAULT_INSTANCE = new StringPairMessage();
    private String nameValue = "";
    private String typeValue = "";
    private int count;

    static {
        GeneratedMessage.registerDefaultInstance(StringPairMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage self) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] args = {"", "", ""};
                return new MessageInfo(StringPairMessage.DEFAULT_INSTANCE, "", args);
            }
            case 3:
                return new StringPairMessage();
            case 4:
                return new DefaultInstanceWrapper(StringPairMessage.DEFAULT_INSTANCE);
            case 5:
                return StringPairMessage.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
