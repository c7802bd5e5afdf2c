package unnamed;

public final class EmptyMessage extends yg2 {
    private static final EmptyMessage DEFAULT_INSTANCE;

    static {
        EmptyMessage emptyMessage = new EmptyMessage();
        DEFAULT_INSTANCE = emptyMessage;
        yg2.d(EmptyMessage.class, emptyMessage);
    }

    @Override
    public final Object i(int method, yg2 message) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new xh2(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new EmptyMessage();
            case 4:
                return new EmptyMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
