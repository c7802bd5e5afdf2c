package unnamed;

/**
 * Stand-in for kotlin's MapWithDefault: a map that answers a missing key with its default value.
 */
public interface DefaultValueMap {
    Object defaultValue();
}
