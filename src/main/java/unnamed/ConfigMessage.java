package unnamed;

public final class ConfigMessage extends yg2 {
    private int bitField;
    private float scale_ = 1.0f;
    private int value;

    private static final ConfigMessage DEFAULT_INSTANCE;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        yg2.d(ConfigMessage.class, configMessage);
    }

    @Override
    public final Object i(int methodToInvoke, yg2 arg) {
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objArr = {"", "", x02.t, ""};
            ConfigMessage defaultInstance2 = DEFAULT_INSTANCE;
            return new xh2(defaultInstance2, "", objArr);
        } else if (i == 3) {
            return new ConfigMessage();
        } else {
            if (i == 4) {
                return new d52(DEFAULT_INSTANCE);
            }
            if (i != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
