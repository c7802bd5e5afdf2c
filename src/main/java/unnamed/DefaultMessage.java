package unnamed;

public final class DefaultMessage extends ProtoMessage {

    private static final DefaultMessage DEFAULT_INSTANCE;

    private MessageList items = DefaultValues.EMPTY_FIELDS;

    @Override
    public final Object dynamicMethod(
            int method,
            ProtoMessage arg) {
        int ordinal = method - 1;

        switch (ordinal) {

            case 0:
                return (byte) 1;
            default:
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        return new DefaultMessage();
                    } else if (ordinal == 4) {
                        return new DefaultMessageBuilder(DefaultMessage.DEFAULT_INSTANCE);
                    } else if (ordinal == 5) {
                        return DefaultMessage.DEFAULT_INSTANCE;
                    }
                } else {
                    Object[] objects = new Object[]{"", DefaultMessageField.class};
                    String info = "";
                    return new SchemaInfo(DefaultMessage.DEFAULT_INSTANCE, info, objects);
                }
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new DefaultMessage();
        ProtoMessage.registerDefaultInstance(DefaultMessage.class, DEFAULT_INSTANCE);
    }
}
