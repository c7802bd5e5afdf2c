/*
 * Defines a generated message type that holds a list of draft entries, with one shared default
 * instance built and registered when the class loads. The runtime reaches it through
 * dynamicMethod, which reports or stores the cached initialization flag, describes the layout, and
 * creates new instances, a builder wrapper or the default instance.
 */
package unnamed;

public final class BinderDraftMessage extends GeneratedMessage {
    private static final BinderDraftMessage DEFAULT_INSTANCE;
    private byte memoizedIsInitialized;
    private ProtoArrayList draftData;

    // Answers the message runtime's requests, selected by operation number.
    @Override
    public final Object dynamicMethod(int method, GeneratedMessage message) {
        // Operation numbers start at 1, so method 1 maps to case 0; for example, method 3 gives
        // operation 2 and returns the message info.
        int operation = method - 1;
        switch(operation) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
            default:
                // Operation 1 and any unknown operation store 1 when a message is passed and 0
                // when it is null, then return null.
                this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objects = new Object[]{"", DraftEntry.class};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BinderDraftMessage();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // Built once at class load, so DEFAULT_INSTANCE is set before any dynamicMethod call
        // returns it.
        BinderDraftMessage instance = new BinderDraftMessage();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(BinderDraftMessage.class, instance);
    }

    public BinderDraftMessage() {
        // Starts at 2, which is neither 0 nor 1, so case 0 returns it until operation 1 has stored
        // a flag.
        this.memoizedIsInitialized = 2;
        // Starts with the shared empty list instead of a new one.
        this.draftData = ProtoArrayList.EMPTY;
    }
}
