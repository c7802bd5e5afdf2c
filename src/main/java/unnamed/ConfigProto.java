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
        byte number;
        number = 1;
        switch (methodIndex - 1) {
            case 0:
                return number;
            case 1:
                return null;
            case 2:
                var enc = new Object[4];
                enc[0] = "";
                enc[number] = "";
                enc[2] = "";
                enc[3] = "";
                return new MessageInfo(ConfigProto.DEFAULT_INSTANCE, "", enc);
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
        var dfi = new ConfigProto();
        DEFAULT_INSTANCE = dfi;
        GeneratedMessage.registerDefaultInstance(ConfigProto.class, dfi);
    }
}
