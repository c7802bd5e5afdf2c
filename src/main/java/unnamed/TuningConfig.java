/*
 * Defines a generated message type with float and int tuning fields, each starting at the default
 * written on it, plus a ModelSpec field. A static initializer registers one default instance with
 * GeneratedMessage, and dynamicMethod returns that instance or new objects on request by number.
 */
package unnamed;

public final class TuningConfig extends GeneratedMessage {
    private static final TuningConfig DEFAULT_INSTANCE;
    private float decay_ = 0.75F;
    private float dropRatio_ = 0.2F;
    private int flags_;
    private float gamma_ = 0.2F;
    private float keepRatio_ = 0.75F;
    private int maxIterations_ = 10;
    private float maxRatio_ = 3.0F;
    private ModelSpec model_;
    private float tolerance_ = 0.05F;
    private float alpha_ = 0.6f;
    private float beta_ = 0.5f;
    private float epsilon_ = 0.01f;
    private float minRatio_ = 0.25f;
    private float sampleRate_ = 0.4f;
    private int minSamples_ = 3;

    static {
        // Registration has to happen when the class loads so that the runtime can find
        // DEFAULT_INSTANCE.
        TuningConfig defaultInstance = new TuningConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(TuningConfig.class, defaultInstance);
    }

    // Answers the message runtime: initialization state, field layout, new instance, builder, default instance.
    @Override
    public final Object dynamicMethod(int method, GeneratedMessage argument) {
        // Cases are shifted by one: method 1 returns byte 1, 3 returns the MessageInfo, 4 a new
        // instance, 5 the wrapper, 6 the default instance, and 2 or any other value returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TuningConfig();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
