package unnamed;

/**
 * Stand-in for CameraX's capture config: options holds its options, OPTION_JPEG_QUALITY and OPTION_ROTATION are the JPEG-quality and rotation keys.
 */
public final class StillCaptureConfig {
    public static final Object OPTION_JPEG_QUALITY = new Object();
    public static final Object OPTION_ROTATION = new Object();
    public final Options options = new Options();

    /**
     * The config's options; retrieveOption(key, fallback) reads one.
     */
    public static final class Options {
        public final java.util.Map values = new java.util.HashMap();

        public Object retrieveOption(Object key, Object fallback) {
            Object value = values.get(key);
            return value != null ? value : fallback;
        }
    }
}
