/*
 * Defines a generated message with one float ratio and a presence bit field, and creates and
 * registers its default instance when the class loads. dynamicMethod answers the runtime by
 * operation number with the initialized status, the schema info, a new instance, a builder wrapper
 * around the default, or the default itself.
 */
package unnamed;

public final class ScaleSettingsMessage extends GeneratedMessage {
    private static final ScaleSettingsMessage DEFAULT_INSTANCE;
    private int bitField;
    private float ratio;

    // Answers the message runtime's requests, selected by operation number.
    @Override
    public final Object dynamicMethod(int method, GeneratedMessage message) {
        int operation = method - 1;
        switch(operation) {
            case 0:
                // Returns 1, meaning initialized, without checking any field.
                return (byte)1;
            case 1:
            default:
                // Operation 1 and unknown operations do nothing and return null.
                return null;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ScaleSettingsMessage();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        ScaleSettingsMessage instance = new ScaleSettingsMessage();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(ScaleSettingsMessage.class, instance);
    }

    /**
     * Fields keep their Java defaults: ratio is 0 and no bits are set.
     */
    public ScaleSettingsMessage() {
    }
}
