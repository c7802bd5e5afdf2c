/*
 * Protocol-buffer message with a payload field and a bit field, whose schema info names ModeA and
 * ModeB; one shared default instance is registered at class load.
 */
package unnamed;

public final class SettingsProto extends GeneratedMessage {
    private static final SettingsProto DEFAULT_INSTANCE;

    private Object payload;
    private int bitField;

    static {
        SettingsProto msg = new SettingsProto();
        DEFAULT_INSTANCE = msg;
        GeneratedMessage.registerDefaultInstance(SettingsProto.class, msg);
    }

    // Generated-message dispatch: selects the requested operation by its method code.
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage message) {
        // Codes are shifted down by one: code 1 returns the byte 1, 3 the schema info, 4 a new
        // message, 5 a wrapper of the default and 6 the default itself; code 2 and any other code
        // give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                String s = "";
                Object[] objects = new Object[]{s, s, ModeA.class, ModeB.class};
                return new MessageInfo(DEFAULT_INSTANCE, s, objects);
            case 3:
                return new SettingsProto();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
