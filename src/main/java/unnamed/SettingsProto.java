package unnamed;

public final class SettingsProto extends yg2 {
    private static final SettingsProto DEFAULT_INSTANCE;

    private Object payload;
    private int bitField;

    static {
        SettingsProto msg = new SettingsProto();
        DEFAULT_INSTANCE = msg;
        yg2.d(SettingsProto.class, msg);
    }

    // Generated-message dispatch: selects the requested operation by its method code.
    @Override
    public final Object i(int methodToInvoke, yg2 message) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                String s = "";
                Object[] objects = new Object[]{s, s, ModeA.class, ModeB.class};
                return new xh2(DEFAULT_INSTANCE, s, objects);
            case 3:
                return new SettingsProto();
            case 4:
                return new SettingsProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
