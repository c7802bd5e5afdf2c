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
        byte number;
        number = 1;
        switch (methodIndex - 1) {
            case 0:
                return number;
            case 1:
                return null;
            case 2:
                Object[] objArray = new Object[6];
                objArray[0] = "";
                objArray[number] = "";
                objArray[2] = "";
                objArray[3] = "";
                objArray[4] = "";
                objArray[5] = EnumVerifiers.VERIFIER;
                return new MessageInfo(SettingsProto3.DEFAULT_INSTANCE, "", objArray);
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
        var dfi = new SettingsProto3();
        DEFAULT_INSTANCE = dfi;
        GeneratedMessage.registerDefaultInstance(SettingsProto3.class, dfi);
    }
}
