package unnamed;

/**
 * Stand-in for kotlin's MapWithDefault: a map that answers a missing key with its default value.
 */
public interface DefaultValueMap {
    // The value stored for key, or the default value when the map lacks it.
    Object getOrDefaultValue(Object key);
}
