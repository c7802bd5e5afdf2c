package unnamed;

import java.io.IOException;

/**
 * Stand-in for firebase-encoders' ObjectEncoder: writes one value's fields into an encoder context
 * (ValueHolder). The copies call that one method by different names (encode, merge, check,
 * validate, accept, convert, serialize); each encoder overrides the name its copy uses, and the
 * others write nothing.
 */
public interface ObjectEncoder {
    // Writes the value's fields into the context.
    default void encode(Object value, Object context) throws IOException {
    }

    // The same step under the names the other copies use.
    default void merge(Object value, Object context) {
    }

    default void check(Object value, Object context) {
    }

    default void validate(Object value, Object context) {
    }

    default void accept(Object value, Object context) {
    }

    default void convert(Object value, Object context) {
    }

    default void serialize(Object value, Object context) {
    }
}
