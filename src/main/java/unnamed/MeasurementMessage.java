/*
 * Message type with two strings, two ints and a float, all starting at their defaults. The default
 * instance is registered at class load. dynamicMethod maps method numbers to results: 1 gives byte
 * 1, 3 gives a MessageInfo over five entries, 4 a new instance, 5 a wrapper of the default, 6 the
 * default itself. Any other number gives null.
 */
package unnamed;

public final class MeasurementMessage extends GeneratedMessage {
    private static final MeasurementMessage DEFAULT_INSTANCE = new MeasurementMessage();
    private String nameValue = "";
    private String labelValue = "";
    private int widthValue;
    private int heightValue;
    private float scaleValue;

    static {
        GeneratedMessage.registerDefaultInstance(MeasurementMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage self) {
        // Subtracting one means case 0 handles method 1, and method 2 reaches default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] args = {"", "", "", "", ""};
                return new MessageInfo(MeasurementMessage.DEFAULT_INSTANCE, "", args);
            }
            case 3:
                return new MeasurementMessage();
            case 4:
                return new DefaultInstanceWrapper(MeasurementMessage.DEFAULT_INSTANCE);
            case 5:
                return MeasurementMessage.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
