package unnamed;

public final class SyncStateMessage extends GeneratedMessage {

    private int bitField;
    private SyncStatePart first;
    private SyncStatePart second;


    private static final SyncStateMessage DEFAULT_INSTANCE;

    static {
        SyncStateMessage syncStateMessage = new SyncStateMessage();
        DEFAULT_INSTANCE = syncStateMessage;
        GeneratedMessage.registerDefaultInstance(SyncStateMessage.class, syncStateMessage);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg) {
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objArr = {"", "", ""};
            SyncStateMessage defaultInstance2 = DEFAULT_INSTANCE;
            return new MessageInfo(defaultInstance2, "", objArr);
        } else if (i == 3) {
            return new SyncStateMessage();
        } else {
            if (i == 4) {
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            }
            if (i != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
