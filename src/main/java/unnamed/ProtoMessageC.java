/*
 * A generated protobuf-style message with flags, two nested messages, a boolean and a label.
 * Unlike the plainer messages it caches an initialized flag. Operation 0 returns that flag, and
 * any operation outside 0 and 2 to 5 writes 0 or 1 into it.
 */
package unnamed;

public final class ProtoMessageC extends GeneratedMessage {
    private static final ProtoMessageC DEFAULT_INSTANCE;
    private int flags_;
    private EmbeddedMessage embedded_;
    private NestedMessage nested_;
    private boolean enabled_;
    /**
     * Starts at 2, a value apart from the 0 and 1 the store branch writes.
     */
    private byte memoizedIsInitialized = 2;
    private String label_ = "";

    static {
        ProtoMessageC proto = new ProtoMessageC();
        DEFAULT_INSTANCE = proto;
        GeneratedMessage.registerDefaultInstance(ProtoMessageC.class, proto);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int method, GeneratedMessage argument) {
        int operation = method - 1;
        if (operation == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (operation != 2) {
            if (operation != 3) {
                if (operation != 4) {
                    if (operation != 5) {
                        // Example: method 2 (operation 1) with a non-null argument stores 1 and
                        // returns null; a null argument stores 0.
                        this.memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            }
            return new ProtoMessageC();
        }
        Object[] objects = {"", "", "", "", ""};
        return new MessageInfo(DEFAULT_INSTANCE, "", objects);
    }
}
