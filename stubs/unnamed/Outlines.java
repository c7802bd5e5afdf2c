package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for descriptor-builder statics that some ML Kit logging encoders call in their static
 * blocks: the same bind, tag and finish steps as Registry, under this copy's names. No caller keeps
 * what they build.
 */
public final class Outlines {
    private Outlines() {
    }

    // Pairs a property type with its value.
    public static Map<Object, Object> describeFields(Class<?> type, Object value) {
        return Collections.singletonMap(type, value);
    }

    // The same bind step under the other names the copies use.
    public static Map<Object, Object> describeAttributes(Class<?> type, Object value) {
        return describeFields(type, value);
    }

    public static Map<Object, Object> describeProperties(Class<?> type, Object value) {
        return describeFields(type, value);
    }

    // Files a description under its tag number.
    public static Map<Object, Object> nestAtTag(Object description, int tag) {
        return Collections.singletonMap(tag, description);
    }

    // The same tag step under the other names the copies use.
    public static Map<Object, Object> nestAtIndex(Object description, int tag) {
        return nestAtTag(description, tag);
    }

    // Seals a description.
    public static Map<Object, Object> finishDescriptor(Map<Object, Object> description) {
        return Collections.unmodifiableMap(description);
    }

    // One step of a reference's hash: the hash so far plus the name's, times the multiplier.
    public static int combineNameHash(int hash, int multiplier, String name) {
        return (hash + name.hashCode()) * multiplier;
    }
}
