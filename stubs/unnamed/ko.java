package unnamed;

/**
 * Stand-in for CameraX's capture config, under its R8 name: b holds its options, g and f the JPEG-quality and rotation keys.
 */
public final class ko {
    public static final Object g = new Object();
    public static final Object f = new Object();
    public final Options b = new Options();

    /**
     * The config's options; e(key, fallback) reads one.
     */
    public static final class Options {
        public final java.util.Map values = new java.util.HashMap();

        public Object e(Object key, Object fallback) {
            Object value = values.get(key);
            return value != null ? value : fallback;
        }
    }
}
