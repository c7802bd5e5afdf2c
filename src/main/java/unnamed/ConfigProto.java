/*
 * Message type with three section fields and a version. Its dynamicMethod gives GeneratedMessage a
 * shared default instance, fresh instances and a MessageInfo schema built from that default.
 */
package unnamed;

public final class ConfigProto extends GeneratedMessage {
    private ConfigSectionA sectionA_;
    private ConfigSectionB sectionB_;

    public ConfigProto() {
    }

    private static final ConfigProto DEFAULT_INSTANCE;
    private int version;
    private ConfigSectionC sectionC_;

    @Override
    public final Object dynamicMethod(int methodIndex, GeneratedMessage other) {
        // Indices are shifted down by one: 1 gives byte 1, 3 the MessageInfo, 4 a new instance, 5
        // a wrapped default and 6 the default itself. Index 2 and any other value give null.
        switch (methodIndex - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                var objects = new Object[4];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                return new MessageInfo(ConfigProto.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigProto();
            case 4:
                return new DefaultInstanceWrapper(ConfigProto.DEFAULT_INSTANCE);
            case 5:
                return ConfigProto.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        var instance = new ConfigProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ConfigProto.class, instance);
    }
}
