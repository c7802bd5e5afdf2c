package unnamed;

public final class StatusMessage extends GeneratedMessage {
    private int bitField;
    private FirstStatusPart first;
    private SecondStatusPart second;
    private static final StatusMessage DEFAULT_INSTANCE;

    static {
        StatusMessage statusMessage = new StatusMessage();
        DEFAULT_INSTANCE = statusMessage;
        GeneratedMessage.registerDefaultInstance(StatusMessage.class, statusMessage);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg) {
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objArr = {"", "", ""};
            StatusMessage defaultInstance2 = DEFAULT_INSTANCE;
            return new MessageInfo(defaultInstance2, "", objArr);
        } else if (i == 3) {
            return new StatusMessage();
        } else {
            if (i == 4) {
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            }
            if (i != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
