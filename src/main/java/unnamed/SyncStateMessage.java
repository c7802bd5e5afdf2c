/*
 * Message type with two part fields and a shared default instance registered when the class loads;
 * dynamicMethod answers framework requests by operation code.
 */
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
        // After subtracting 1: codes 1, 3, 4, 5 and 6 give byte 1, message info, a new instance, a
        // default-instance wrapper, and the default instance; code 2 and any other code return
        // null.
        int operation = methodToInvoke - 1;
        if (operation == 0) {
            return (byte) 1;
        }
        if (operation == 2) {
            Object[] objects = {"", "", ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", objects);
        } else if (operation == 3) {
            return new SyncStateMessage();
        } else {
            if (operation == 4) {
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            }
            if (operation != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
