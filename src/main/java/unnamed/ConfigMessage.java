/*
 * Message type with one shared default instance, created and registered when the class loads.
 * dynamicMethod answers framework requests by an operation code.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessage {
    private int bitField;
    /**
     * Scale starts at 1.0f, not zero, in a new or default instance.
     */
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
        // After subtracting 1: codes 1, 3, 4, 5 and 6 give byte 1, message info, a new instance, a
        // wrapper of the default instance, and the default instance itself; code 2 and any other
        // code return null.
        int operation = methodToInvoke - 1;
        if (operation == 0) {
            return (byte) 1;
        }
        if (operation == 2) {
            Object[] objects = {"", "", EnumVerifiers.VERIFIER, ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", objects);
        } else if (operation == 3) {
            return new ConfigMessage();
        } else {
            if (operation == 4) {
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            }
            if (operation != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
