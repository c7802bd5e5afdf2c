/*
 * Generated message with four float fields. Its behaviors run through dynamicMethod by method
 * code, and memoized caches the initialization answer.
 */
package unnamed;

public final class ScaleSettingsProto extends GeneratedMessage {
    private static final ScaleSettingsProto DEFAULT_INSTANCE;
    private int bitField;
    private byte memoized = 2;
    private float width;
    private float height;
    private float x;
    private float y;

    /**
     * ordinal is method minus 1. Ordinal 0 returns memoized, and 2 to 5 return the MessageInfo, a
     * new message, a default wrapper or the default. Ordinal 1, and any unmatched value, sets
     * memoized to 0 for a null argument or 1 otherwise and returns null; method 2 takes that path.
     */
    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int method, GeneratedMessage argument) {
        int ordinal = method - 1;
        if (ordinal != 0) {
            switch (ordinal) {
                case 2:
                    return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
                case 3:
                    return new ScaleSettingsProto();
                case 4:
                    return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
            }
        } else {
            return Byte.valueOf(this.memoized);
        }
        this.memoized = argument == null ? (byte) 0 : (byte) 1;
        return null;
    }

    static {
        ScaleSettingsProto scaleSettingsProto = new ScaleSettingsProto();
        DEFAULT_INSTANCE = scaleSettingsProto;
        GeneratedMessage.registerDefaultInstance(ScaleSettingsProto.class, scaleSettingsProto);
    }

    public ScaleSettingsProto() {
    }
}
