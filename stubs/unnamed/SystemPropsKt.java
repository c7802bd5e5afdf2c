package unnamed;

/**
 * Stand-in for kotlinx's systemProp: a long system property, or the default when it is not set.
 */
public final class SystemPropsKt {
    private SystemPropsKt() {
    }

    public static long readLongProperty(String name, long defaultValue, long min, long max) {
        String value = System.getProperty(name);
        if (value == null) {
            return defaultValue;
        }
        long parsed = Long.parseLong(value);
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + parsed + "'");
        }
        return parsed;
    }
}
