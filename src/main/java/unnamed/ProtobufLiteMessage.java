/*
 * A protobuf-lite message whose default instance is registered when the class loads. dynamicMethod
 * answers runtime requests by number. 1 reads the memoised initialised flag and 3 returns the
 * message info. 4 builds a new instance, 5 wraps the default instance and 6 returns it. Any other
 * number sets the flag from whether argument is null.
 */
package unnamed;

public final class ProtobufLiteMessage extends GeneratedMessage {
    private static final ProtobufLiteMessage DEFAULT_INSTANCE = new ProtobufLiteMessage();
    private int zbe;
    private Object zbg;
    private int zbi;
    private int zbj;
    private int zbk;
    private int zbf = 0;
    /**
     * 2 is the starting flag, before anything stores 0 or 1 here.
     */
    private byte memoizedIsInitialized = 2;
    private String zbh = "";

    static {
        GeneratedMessage.registerDefaultInstance(ProtobufLiteMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage argument) {
        // Shifting by one makes request 1 map to case 0.
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new ProtobufLiteMessage();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // A null argument stores 0, anything else stores 1.
                this.memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
