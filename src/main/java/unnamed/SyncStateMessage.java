package unnamed;

public final class SyncStateMessage extends yg2 {

    private int bitField;
    private o42 first;
    private o42 second;


    private static final SyncStateMessage DEFAULT_INSTANCE;

    static {
        SyncStateMessage syncStateMessage = new SyncStateMessage();
        DEFAULT_INSTANCE = syncStateMessage;
        yg2.d(SyncStateMessage.class, syncStateMessage);
    }

    @Override
    public final Object i(int methodToInvoke, yg2 arg) {
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objArr = {"", "", ""};
            SyncStateMessage defaultInstance2 = DEFAULT_INSTANCE;
            return new xh2(defaultInstance2, "", objArr);
        } else if (i == 3) {
            return new SyncStateMessage();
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
