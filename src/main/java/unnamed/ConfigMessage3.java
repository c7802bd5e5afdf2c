/*
 * Holds one message type's fields and a single default instance, which is created and registered
 * with GeneratedMessage when the class is first initialized. dynamicMethod answers numbered
 * requests: it can read or set the memoized initialization byte, build the MessageInfo that
 * describes the fields, create an empty instance, wrap the default instance, or return it.
 */
package unnamed;

public final class ConfigMessage3 extends GeneratedMessage {
    private static final ConfigMessage3 defaultInstance;
    private int bitField0;
    private int bitField1;
    private int bitField2;
    /**
     * Starts at 2, which differs from both values (0 and 1) that the default branch of
     * dynamicMethod can store.
     */
    private byte memoizedIsInitialized = 2;
    private String name = "";
    private ProtoArrayList items = ProtoArrayList.EMPTY;
    private String label = "";
    private ProtoArrayList extraItems = this.items;
    private ProtobufLiteMessage mode;
    private int flagsA;
    private int flagsB;
    private ConfigState state;
    private long timestamp;

    static {
        ConfigMessage3 configMessage3 = new ConfigMessage3();
        defaultInstance = configMessage3;
        GeneratedMessage.registerDefaultInstance(ConfigMessage3.class, configMessage3);
    }

    public static ConfigMessage3 getDefaultInstance() {
        return defaultInstance;
    }

    public final ProtoArrayList getItems() {
        return this.items;
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage argument) {
        // Request numbers start at 1. For example, methodToInvoke 3 becomes case 2 and builds
        // MessageInfo. Methods 2, 7 and any other unlisted number fall to the default branch.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objectInfo = new Object[13];
                objectInfo[0] = "";
                objectInfo[1] = "";
                objectInfo[2] = "";
                objectInfo[3] = "";
                objectInfo[4] = "";
                objectInfo[5] = "";
                objectInfo[6] = "";
                objectInfo[7] = "";
                objectInfo[8] = ConfigItem.class;
                objectInfo[9] = "";
                objectInfo[10] = "";
                objectInfo[11] = "";
                objectInfo[12] = "";
                return new MessageInfo(defaultInstance, "", objectInfo);
            case 3:
                return new ConfigMessage3();
            case 4:
                return new DefaultInstanceWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                // A null argument stores 0 and anything else stores 1. The caller always gets null
                // back from this branch.
                this.memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
