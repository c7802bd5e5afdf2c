/*
 * A generated protobuf-style message with one list field, initially ProtoArrayList.EMPTY, whose
 * elements are ProtoListItem. dynamicMethod answers requests by number: an initialized flag of 1,
 * schema info, a new instance, a DefaultInstanceWrapper, or the default instance.
 */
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
    public final Object dynamicMethod(int method, GeneratedMessage argument) {
        // method 1 maps to operation 0. Example: method 6 gives operation 5, the default instance;
        // method 2 or any unlisted value returns null.
        int operation = method - 1;
        if (operation == 0) {
            return (byte) 1;
        }
        if (operation != 2) {
            if (operation != 3) {
                if (operation != 4) {
                    if (operation != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            }
            return new ProtoMessageA();
        }
        Object[] objects = {"", ProtoListItem.class};
        return new MessageInfo(DEFAULT_INSTANCE, "", objects);
    }
}
