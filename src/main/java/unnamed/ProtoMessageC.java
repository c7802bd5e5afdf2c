package unnamed;

public final class ProtoMessageC extends GeneratedMessage {
    private static final ProtoMessageC DEFAULT_INSTANCE;
    private int flags_;
    private EmbeddedMessage embedded_;
    private NestedMessage nested_;
    private boolean enabled_;
    private byte memoizedIsInitialized = 2;
    private String label_ = "";

    static {
        ProtoMessageC proto = new ProtoMessageC();
        DEFAULT_INSTANCE = proto;
        GeneratedMessage.registerDefaultInstance(ProtoMessageC.class, proto);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        this.memoizedIsInitialized = generatedMessage == null ? (byte) 0 : (byte) 1;
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            }
            return new ProtoMessageC();
        }
        Object[] objArr = {"", "", "", "", ""};
        ProtoMessageC protoMessageC = DEFAULT_INSTANCE;
        return new MessageInfo(protoMessageC, "", objArr);
    }
}
