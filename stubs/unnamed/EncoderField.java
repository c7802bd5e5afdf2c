package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for firebase-encoders' FieldDescriptor: a field's name and its properties (such as its
 * protobuf tag), keyed by property type.
 */
public final class EncoderField {
    public final String name;
    public final Map<Object, Object> properties;

    public EncoderField(String name, Map<Object, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    // A descriptor with no properties.
    public static EncoderField of(String name) {
        return new EncoderField(name, Collections.emptyMap());
    }
}
