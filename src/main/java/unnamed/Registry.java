package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Here it plays the descriptor-builder statics that the ML Kit logging encoders call in their static
 * blocks (the copies call them by many names). A bind step pairs a property
 * type with its value, a tag step files a description under its tag number, and a finish step seals
 * the result. No caller keeps what they build.
 */
public final class Registry {
    private Registry() {
    }

    // Pairs a property type with its value.
    public static Map<Object, Object> bind(Class<?> type, Object value) {
        return Collections.singletonMap(type, value);
    }

    // The same bind step under the other names the copies use.
    public static Map<Object, Object> attach(Class<?> type, Object value) {
        return bind(type, value);
    }

    public static Map<Object, Object> bindAnnotated(Class<?> type, Object value) {
        return bind(type, value);
    }

    public static Map<Object, Object> bindField(Class<?> type, Object value) {
        return bind(type, value);
    }

    public static Map<Object, Object> describe(Class<?> type, Object value) {
        return bind(type, value);
    }

    public static Map<Object, Object> forClass(Class<?> type, Object value) {
        return bind(type, value);
    }

    public static Map<Object, Object> forRecords(Class<?> type, Object value) {
        return bind(type, value);
    }

    public static Map<Object, Object> forType(Class<?> type, Object value) {
        return bind(type, value);
    }

    public static Map<Object, Object> link(Class<?> type, Object value) {
        return bind(type, value);
    }

    public static Map<Object, Object> linkClass(Class<?> type, Object value) {
        return bind(type, value);
    }

    public static Map<Object, Object> mapField(Class<?> type, Object value) {
        return bind(type, value);
    }

    public static Map<Object, Object> message(Class<?> type, Object value) {
        return bind(type, value);
    }

    public static Map<Object, Object> ofClass(Class<?> type, Object value) {
        return bind(type, value);
    }

    public static Map<Object, Object> register(Class<?> type, Object value) {
        return bind(type, value);
    }

    public static Map<Object, Object> registerRecord(Class<?> type, Object value) {
        return bind(type, value);
    }

    public static Map<Object, Object> wrap(Class<?> type, Object value) {
        return bind(type, value);
    }

    public static Map<Object, Object> wrapPage(Class<?> type, Object value) {
        return bind(type, value);
    }

    public static Map<Object, Object> wrapRecord(Class<?> type, Object value) {
        return bind(type, value);
    }

    public static Map<Object, Object> wrapReflective(Class<?> type, Object value) {
        return bind(type, value);
    }

    public static Map<Object, Object> wrapType(Class<?> type, Object value) {
        return bind(type, value);
    }

    // Files a description under its tag number.
    public static Map<Object, Object> withTag(Object description, int tag) {
        return Collections.singletonMap(tag, description);
    }

    // The same tag step under the other names the copies use.
    public static Map<Object, Object> atIndex(Object description, int tag) {
        return withTag(description, tag);
    }

    public static Map<Object, Object> atPosition(Object description, int tag) {
        return withTag(description, tag);
    }

    public static Map<Object, Object> chain(Object description, int tag) {
        return withTag(description, tag);
    }

    public static Map<Object, Object> chainRecords(Object description, int tag) {
        return withTag(description, tag);
    }

    public static Map<Object, Object> nest(Object description, int tag) {
        return withTag(description, tag);
    }

    public static Map<Object, Object> subtype(Object description, int tag) {
        return withTag(description, tag);
    }

    public static Map<Object, Object> tagged(Object description, int tag) {
        return withTag(description, tag);
    }

    public static Map<Object, Object> withIndex(Object description, int tag) {
        return withTag(description, tag);
    }

    public static Map<Object, Object> withRecordIndex(Object description, int tag) {
        return withTag(description, tag);
    }

    // Seals a description.
    public static Map<Object, Object> register(Map<Object, Object> description) {
        return Collections.unmodifiableMap(description);
    }

    // The same finish step under the other names the copies use.
    public static Map<Object, Object> build(Map<Object, Object> description) {
        return register(description);
    }

    public static Map<Object, Object> complete(Map<Object, Object> description) {
        return register(description);
    }

    public static Map<Object, Object> finish(Map<Object, Object> description) {
        return register(description);
    }

    public static Map<Object, Object> install(Map<Object, Object> description) {
        return register(description);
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
