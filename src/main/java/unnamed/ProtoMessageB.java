/*
 * A generated protobuf-style message holding a double value and two strings, both initially empty.
 * dynamicMethod maps method minus one to a result: 0 answers 1, 2 builds MessageInfo from three
 * schema entries, 3 a new instance, 4 a DefaultInstanceWrapper, 5 the default, anything else null.
 */
package unnamed;

public final class ProtoMessageB extends GeneratedMessage {
    private static final ProtoMessageB DEFAULT_INSTANCE;
    private double value_;
    private String name_ = "";
    private String unit_ = "";

    static {
        ProtoMessageB proto = new ProtoMessageB();
        DEFAULT_INSTANCE = proto;
        // Registers this shared default under the class once, at class load.
        GeneratedMessage.registerDefaultInstance(ProtoMessageB.class, proto);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int method, GeneratedMessage argument) {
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
            return new ProtoMessageB();
        }
        Object[] objects = {"", "", ""};
        return new MessageInfo(DEFAULT_INSTANCE, "", objects);
    }
}
