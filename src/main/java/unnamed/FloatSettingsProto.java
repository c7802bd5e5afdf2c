/*
 * Generated message with float, string and repeated fields. Its behaviors run through
 * dynamicMethod, keyed by a method code, and its default instance is registered when the class
 * loads.
 */
package unnamed;

public final class FloatSettingsProto extends GeneratedMessage {
    private static final FloatSettingsProto DEFAULT_INSTANCE;
    private float alpha;
    private int bitField;
    private String label;
    private float rotation;
    private float scaleX;
    private float scaleY;
    private ProtoArrayList listeners;

    /**
     * ordinal is method minus 1. Ordinal 0 reports initialized (1), 2 builds the MessageInfo from
     * the default instance, 3 gives a new message, 4 a wrapper around the default and 5 the
     * default itself; ordinal 1 or any other value returns null. For example, method 4 gives
     * ordinal 3 and so a fresh instance.
     */
    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int method, GeneratedMessage argument) {
        int ordinal = method - 1;
        if (ordinal != 0) {
            switch (ordinal) {
                case 2:
                    return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
                case 3:
                    return new FloatSettingsProto();
                case 4:
                    return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
            }
        } else {
            return (byte) 1;
        }
        return null;
    }

    static {
        FloatSettingsProto floatSettingsProto = new FloatSettingsProto();
        DEFAULT_INSTANCE = floatSettingsProto;
        GeneratedMessage.registerDefaultInstance(FloatSettingsProto.class, floatSettingsProto);
    }

    /**
     * New messages start with an empty label, alpha 1.0 and the shared empty list; the other
     * floats and bitField stay 0.
     */
    public FloatSettingsProto() {
        this.label = "";
        this.alpha = 1.0f;
        this.listeners = ProtoArrayList.EMPTY;
    }
}
