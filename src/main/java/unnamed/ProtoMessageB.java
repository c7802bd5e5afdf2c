package unnamed;

public final class ProtoMessageB extends GeneratedMessage {
    private static final ProtoMessageB DEFAULT_INSTANCE;
    private double value_;
    private String name_ = "";
    private String unit_ = "";

    static {
        ProtoMessageB proto = new ProtoMessageB();
        DEFAULT_INSTANCE = proto;
        GeneratedMessage.registerDefaultInstance(ProtoMessageB.class, proto);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            }
            return new ProtoMessageB();
        }
        Object[] objArr = {"", "", ""};
        ProtoMessageB protoMessageB = DEFAULT_INSTANCE;
        return new MessageInfo(protoMessageB, "", objArr);
    }
}
