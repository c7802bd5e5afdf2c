/*
 * A generated message type with one int field and one float field that defaults to 0.01F. A single
 * default instance is built and registered when the class loads, and dynamicMethod answers the
 * runtime's opcode requests from it.
 */
package unnamed;

public final class ThresholdMessage extends GeneratedMessage {
    private static final ThresholdMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ThresholdMessage();
        registerDefaultInstance(ThresholdMessage.class, ThresholdMessage.DEFAULT_INSTANCE);
    }

    // Field names are resolved reflectively by the message schema.
    private int zbd;
    private float zbe = 0.01F;

    @Override
    public final Object dynamicMethod(int opcode, GeneratedMessage operand) {
        // Switches on opcode minus one. Opcode 1 returns byte 1, opcode 3 returns the schema info,
        // 4 a new instance, 5 a wrapper around the default instance, and 6 the default instance.
        // Opcode 2 and every other opcode return null.
        switch (opcode - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] serializationData = {"", ""};
                return new MessageInfo(ThresholdMessage.DEFAULT_INSTANCE, "", serializationData);
            case 3:
                return new ThresholdMessage();
            case 4:
                return new MessageWrapper(ThresholdMessage.DEFAULT_INSTANCE);
            case 5:
                return ThresholdMessage.DEFAULT_INSTANCE;
        }
        return null;
    }
}
