package unnamed;

import java.util.Map;

/**
 * Here it plays descriptor-builder statics that some ML Kit logging encoders call in their static
 * blocks: the same bind, tag and finish steps as Registry, under this copy's names. No caller keeps
 * what they build.
 */
public final class CodecHub {
    private CodecHub() {
    }

    // Pairs a property type with its value (Registry's bind step).
    public static Map<Object, Object> bind(Class<?> type, Object value) {
        return Registry.bind(type, value);
    }

    // The same bind step under the other names the copies use.
    public static Map<Object, Object> bindReflective(Class<?> type, Object value) {
        return bind(type, value);
    }

    public static Map<Object, Object> builder(Class<?> type, Object value) {
        return bind(type, value);
    }

    public static Map<Object, Object> field(Class<?> type, Object value) {
        return bind(type, value);
    }

    public static Map<Object, Object> wrap(Class<?> type, Object value) {
        return bind(type, value);
    }

    // Files a description under its tag number (Registry's tag step).
    public static Map<Object, Object> tag(Object description, int tag) {
        return Registry.withTag(description, tag);
    }

    // The same tag step under the other names the copies use.
    public static Map<Object, Object> step(Object description, int tag) {
        return tag(description, tag);
    }

    public static Map<Object, Object> withIndex(Object description, int tag) {
        return tag(description, tag);
    }

    // Seals a description (Registry's finish step).
    public static Map<Object, Object> register(Map<Object, Object> description) {
        return Registry.register(description);
    }

    // The same finish step under the other names the copies use.
    public static Map<Object, Object> seal(Map<Object, Object> description) {
        return register(description);
    }

    // A data class's hashCode step for a string field (AssetSpec): the running hash plus the string's
    // hash, times the factor.
    public static int mixString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }
}
