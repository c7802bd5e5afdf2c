package unnamed;

/**
 * One name for several roles. Here (CacheProvider) Params.DEFAULT is androidx.window's default
 * tracker decorator, which leaves a window info tracker as it is. OperationTask (the app) uses the
 * name for its argument helpers.
 */
public final class Params {
    public static final Params DEFAULT = new Params();

    // A numeric argument brought into [min, max] (kotlin's coerceIn); anything but a number fails.
    public static long clampLong(Object value, long min, long max) {
        if (!(value instanceof Number)) {
            Require.fail("Failed requirement.");
        }
        return Math.max(min, Math.min(((Number) value).longValue(), max));
    }

    // A map argument copied with its String keys; null stays null, anything else fails.
    public static java.util.LinkedHashMap asStringMap(Object value) {
        if (value == null) {
            return null;
        }
        if (!(value instanceof java.util.Map)) {
            Require.fail("Failed requirement.");
        }
        java.util.LinkedHashMap map = new java.util.LinkedHashMap();
        for (Object entry : ((java.util.Map) value).entrySet()) {
            Object key = ((java.util.Map.Entry) entry).getKey();
            if (!(key instanceof String)) {
                Require.fail("Failed requirement.");
            }
            map.put(key, ((java.util.Map.Entry) entry).getValue());
        }
        return map;
    }
}
