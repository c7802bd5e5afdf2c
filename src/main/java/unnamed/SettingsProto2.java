/*
 * Generated message with four int fields and two repeated lists. Its behaviors run through
 * dynamicMethod by method code, and a default instance is registered when the class loads.
 */
package unnamed;

public final class SettingsProto2 extends GeneratedMessage {
    private static final SettingsProto2 DEFAULT_INSTANCE;
    private int bitField;
    private int itemCount;
    private int maxSize;
    private int mode;
    private int limit;
    private ProtoArrayList array;
    private ProtoArrayList values;

    /**
     * ordinal is method minus 1. Ordinal 0 always answers 1, 2 gives the MessageInfo, 3 a new
     * message, 4 a wrapper around the default and 5 the default itself; ordinal 1 or any other
     * value returns null. So method 6 returns the default.
     */
    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int method, GeneratedMessage argument) {
        int ordinal = method - 1;
        if (ordinal != 0) {
            switch (ordinal) {
                case 2:
                    return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
                case 3:
                    return new SettingsProto2();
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
        SettingsProto2 settingsProto2 = new SettingsProto2();
        DEFAULT_INSTANCE = settingsProto2;
        GeneratedMessage.registerDefaultInstance(SettingsProto2.class, settingsProto2);
    }

    /**
     * Both lists start as the same shared empty list, and the ints start at 0.
     */
    public SettingsProto2() {
        ProtoArrayList repeatedValues = ProtoArrayList.EMPTY;
        this.array = repeatedValues;
        this.values = repeatedValues;
    }
}
