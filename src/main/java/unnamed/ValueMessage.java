/*
 * Message type whose default instance is registered with GeneratedMessage at class load;
 * dynamicMethod maps numeric codes to the matching message operation.
 */
package unnamed;

public final class ValueMessage extends GeneratedMessage {
    private static final ValueMessage DEFAULT_INSTANCE;
    private Object zbe;
    private float zbg;
    /**
     * The explicit 0 for zbd equals the field's default value.
     */
    private int zbf, zbd = 0;

    static {
        ValueMessage instance = new ValueMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ValueMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage message) {
        // Code 1 gives byte 1, 3 schema info with a four-entry array, 4 a new instance, 5 a
        // wrapper around the default, 6 the default; any other code gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ValueMessage();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
