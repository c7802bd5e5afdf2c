/*
 * Protocol-buffer message with flags, a list of items and a timestamp, registering one shared
 * default instance at class load.
 */
package unnamed;

public final class TimedProtoMessage extends GeneratedMessage {
    private static final TimedProtoMessage DEFAULT_INSTANCE;

    private int flags;
    /**
     * Items start as the shared empty list, so a new message never holds a null list.
     */
    private ProtoArrayList items = ProtoArrayList.EMPTY;
    private long timestamp;

    static {
        TimedProtoMessage msg = new TimedProtoMessage();
        DEFAULT_INSTANCE = msg;
        GeneratedMessage.registerDefaultInstance(TimedProtoMessage.class, msg);
    }

    // Generated-message dispatch: selects the requested operation by its method code.
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage message) {
        // Codes are shifted down by one: code 1 returns the byte 1, 3 the schema info, 4 a new
        // message, 5 a wrapper of the default and 6 the default itself; code 2 and any other code
        // return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TimedProtoMessage();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
