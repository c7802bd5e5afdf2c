/*
 * Protocol-buffer message with a mode, a threshold and a value, registering one shared default
 * instance at class load.
 */
package unnamed;

public final class ProtoConfig extends GeneratedMessage {
    private static final ProtoConfig DEFAULT_INSTANCE;

    private int bitField;
    /**
     * A new message starts with mode 3 and threshold 100000 rather than zero, while value starts
     * at 0.
     */
    private int mode = 3;
    private float threshold = 100000.0f;
    private float value;

    static {
        ProtoConfig msg = new ProtoConfig();
        DEFAULT_INSTANCE = msg;
        GeneratedMessage.registerDefaultInstance(ProtoConfig.class, msg);
    }

    // Generated-message dispatch: selects the requested operation by its method code.
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage message) {
        // Codes are shifted down by one: code 1 returns the byte 1, code 3 the schema info, 4 a
        // new message, 5 a wrapper of the default and 6 the default itself; code 2 and any other
        // code return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                String s = "";
                return new MessageInfo(DEFAULT_INSTANCE, s, new Object[]{s, s,
                        EnumVerifiers.DEFAULT, s, s});
            case 3:
                return new ProtoConfig();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
