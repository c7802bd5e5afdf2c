/*
 * Message type with no fields. Its default instance is registered with GeneratedMessage at class
 * load, and dynamicMethod answers requests by numeric code.
 */
package unnamed;

public final class EmptyMessage extends GeneratedMessage {
    private static final EmptyMessage DEFAULT_INSTANCE;

    static {
        EmptyMessage emptyMessage = new EmptyMessage();
        DEFAULT_INSTANCE = emptyMessage;
        GeneratedMessage.registerDefaultInstance(EmptyMessage.class, emptyMessage);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage message) {
        // Codes are offset by one: method 1 gives byte 1, 3 the schema info, 4 a new instance, 5 a
        // wrapper around the default, and 6 the default itself; method 2 and any other code give
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new EmptyMessage();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
