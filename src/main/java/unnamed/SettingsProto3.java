/*
 * Message type holding a count, a kind and three strings, which start at zero or empty. It answers
 * GeneratedMessage through dynamicMethod with its registered default instance, fresh instances and
 * a schema.
 */
package unnamed;

public final class SettingsProto3 extends GeneratedMessage {
    private int count_;
    private String detail_ = "";
    private String label_ = "";

    public SettingsProto3() {
        note_ = "";
    }

    private static final SettingsProto3 DEFAULT_INSTANCE;
    private String note_;
    private int kind_;

    @Override
    public final Object dynamicMethod(int methodIndex, GeneratedMessage other) {
        // Indices are shifted down by one: 1 gives byte 1, 3 the MessageInfo, 4 a new instance, 5
        // a wrapped default and 6 the default itself. Any other index gives null.
        switch (methodIndex - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[6];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                objects[4] = "";
                // The schema table ends with EnumVerifiers.VERIFIER after the five string entries.
                objects[5] = EnumVerifiers.VERIFIER;
                return new MessageInfo(SettingsProto3.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsProto3();
            case 4:
                return new DefaultInstanceWrapper(SettingsProto3.DEFAULT_INSTANCE);
            case 5:
                return SettingsProto3.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        var instance = new SettingsProto3();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(SettingsProto3.class, instance);
    }
}
