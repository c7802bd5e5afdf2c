package unnamed;

public final class StatusMessage extends yg2 {
    private int bitField;
    private b52 first;
    private q52 second;
    private static final StatusMessage DEFAULT_INSTANCE;

    static {
        StatusMessage statusMessage = new StatusMessage();
        DEFAULT_INSTANCE = statusMessage;
        yg2.d(StatusMessage.class, statusMessage);
    }

    @Override
    public final Object i(int methodToInvoke, yg2 arg) {
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objArr = {"", "", ""};
            StatusMessage defaultInstance2 = DEFAULT_INSTANCE;
            return new xh2(defaultInstance2, "", objArr);
        } else if (i == 3) {
            return new StatusMessage();
        } else {
            if (i == 4) {
                return new x32(DEFAULT_INSTANCE);
            }
            if (i != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
