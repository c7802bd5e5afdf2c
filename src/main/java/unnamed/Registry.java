package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Here it plays the descriptor-builder statics that the ML Kit logging encoders call in their static
 * blocks. A bind step pairs a property type with its value, a tag step files a description under its
 * tag number, and a finish step seals the result. No caller keeps what they build.
 */
public final class Registry {
    private Registry() {
    }

    // Pairs a property type with its value.
    public static Map<Object, Object> bind(Class<?> type, Object value) {
        return Collections.singletonMap(type, value);
    }

    // Files a description under its tag number.
    public static Map<Object, Object> withTag(Object description, int tag) {
        return Collections.singletonMap(tag, description);
    }

    // Seals a description.
    public static Map<Object, Object> register(Map<Object, Object> description) {
        return Collections.unmodifiableMap(description);
    }

    // The CameraX role (ListenerRegistry): the error for the next element of iterator, which is not a
    // listener of the expected type (a null one fails as null).
    public static RuntimeException nextCastError(Iterator iterator) {
        Object next = iterator.next();
        if (next == null) {
            return new NullPointerException();
        }
        return new ClassCastException(next.getClass().getName());
    }
}
