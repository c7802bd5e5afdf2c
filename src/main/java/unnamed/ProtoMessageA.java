package unnamed;

public final class ProtoMessageA extends GeneratedMessage {
    private static final ProtoMessageA DEFAULT_INSTANCE;
    private ProtoArrayList fields = ProtoArrayList.EMPTY;

    static {
        ProtoMessageA proto = new ProtoMessageA();
        DEFAULT_INSTANCE = proto;
        GeneratedMessage.registerDefaultInstance(ProtoMessageA.class, proto);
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
            return new ProtoMessageA();
        }
        Object[] objArr = {"", ProtoListItem.class};
        ProtoMessageA protoMessageA = DEFAULT_INSTANCE;
        return new MessageInfo(protoMessageA, "", objArr);
    }
}
