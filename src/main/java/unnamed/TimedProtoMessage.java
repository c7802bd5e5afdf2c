package unnamed;

public final class TimedProtoMessage extends yg2 {
    private static final TimedProtoMessage DEFAULT_INSTANCE;

    private int flags;
    private eh2 items = wh2.W;
    private long timestamp;

    static {
        TimedProtoMessage msg = new TimedProtoMessage();
        DEFAULT_INSTANCE = msg;
        yg2.d(TimedProtoMessage.class, msg);
    }

    // Generated-message dispatch: selects the requested operation by its method code.
    @Override
    public final Object i(int methodToInvoke, yg2 message) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new xh2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TimedProtoMessage();
            case 4:
                return new TimedProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
