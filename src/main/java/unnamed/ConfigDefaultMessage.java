/*
 * Generated-style message with one repeated field of ConfigEntryMessage entries, registered as a
 * default instance at class load. dynamicMethod answers the runtime by request number and always
 * reports itself initialized.
 */
package unnamed;

public final class ConfigDefaultMessage extends GeneratedMessage {
    private static final ConfigDefaultMessage DEFAULT_INSTANCE;
    private ProtoArrayList defaultSetting_;

    static {
        ConfigDefaultMessage defaultInstance = new ConfigDefaultMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ConfigDefaultMessage.class, defaultInstance);
    }

    public ConfigDefaultMessage() {
        // New instances share the EMPTY list instead of allocating one per message.
        ProtoArrayList emptyList = ProtoArrayList.EMPTY;
        this.defaultSetting_ = emptyList;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage argument) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            // There is no memoized flag here, so the setter request stores nothing.
            case 1:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ConfigEntryMessage.class});
            case 3:
                return new ConfigDefaultMessage();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
