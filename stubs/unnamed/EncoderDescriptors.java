package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for descriptor-builder statics that some ML Kit logging encoders call in their static
 * blocks: the same bind, tag and finish steps as Registry, under this copy's names. No caller keeps
 * what they build.
 */
public final class EncoderDescriptors {
    private EncoderDescriptors() {
    }

    // Pairs a property type with its value.
    public static Map<Object, Object> forField(Class<?> type, Object value) {
        return Collections.singletonMap(type, value);
    }

    // Files a description under its tag number.
    public static Map<Object, Object> withTag(Object description, int tag) {
        return Collections.singletonMap(tag, description);
    }

    // Seals a description.
    public static Map<Object, Object> finish(Map<Object, Object> description) {
        return Collections.unmodifiableMap(description);
    }
}
