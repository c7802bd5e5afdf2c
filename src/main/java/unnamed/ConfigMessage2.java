/*
 * Defines a message type whose dynamicMethod answers numbered requests with its default instance,
 * a fresh instance, a wrapper or a message description. The default instance is built and
 * registered once, when the class loads.
 */
package unnamed;

public final class ConfigMessage2 extends GeneratedMessage {

    private static final ConfigMessage2 DEFAULT_INSTANCE;

    private int count;
    private float ratio = 50F;

    private int mode = 1;

    @Override
    public final Object dynamicMethod(
            int method,
            GeneratedMessage arg) {
        // Requests are numbered from 1, so method 4 becomes ordinal 3 and yields a new instance.
        // Ordinal 1 and unknown numbers fall through to null.
        int ordinal = method - 1;

        if (ordinal == 0) {
            return (byte) 1;
        } else if (ordinal == 2) {
            Object[] objects = new Object[]{"", "", ""};
            String info = "";
            return new MessageInfo(ConfigMessage2.DEFAULT_INSTANCE, info, objects);
        } else if (ordinal == 3) {
            return new ConfigMessage2();
        } else if (ordinal == 4) {
            return new DefaultInstanceWrapper(ConfigMessage2.DEFAULT_INSTANCE);
        } else if (ordinal == 5) {
            return ConfigMessage2.DEFAULT_INSTANCE;
        }

        return null;

    }
    static {
        DEFAULT_INSTANCE = new ConfigMessage2();
        GeneratedMessage.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }
}
