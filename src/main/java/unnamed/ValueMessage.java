package unnamed;

public final class ValueMessage extends yg2 {
    private static final ValueMessage DEFAULT_INSTANCE;
    private Object zbe;
    private float zbg;
    private int zbf, zbd = 0;

    static {
        ValueMessage instance = new ValueMessage();
        DEFAULT_INSTANCE = instance;
        yg2.d(ValueMessage.class, instance);
    }

    @Override
    public final Object i(int method, yg2 message) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new xh2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ValueMessage();
            case 4:
                return new ValueMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
