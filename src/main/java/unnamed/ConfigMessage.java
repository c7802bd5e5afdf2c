package unnamed;

public final class ConfigMessage extends GeneratedMessage {
    private int bitField;
    private float scale_ = 1.0f;
    private int value;

    private static final ConfigMessage DEFAULT_INSTANCE;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg) {
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objArr = {"", "", EnumVerifiers.VERIFIER, ""};
            ConfigMessage defaultInstance2 = DEFAULT_INSTANCE;
            return new MessageInfo(defaultInstance2, "", objArr);
        } else if (i == 3) {
            return new ConfigMessage();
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
