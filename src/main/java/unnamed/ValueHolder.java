package unnamed;

import java.io.IOException;

/**
 * Here it plays firebase-encoders' ObjectEncoderContext: where an encoder (ObjectEncoder) writes a
 * value's fields, each under its descriptor (EncoderField).
 */
public interface ValueHolder {
    // Writes an object field.
    void add(EncoderField field, Object value) throws IOException;

    // Writes a number field.
    void encodeField(EncoderField field, long value) throws IOException;

    // Writes an object field; the name the LogEventDropped encoder uses for add.
    default void encodeObject(EncoderField field, Object value) throws IOException {
        add(field, value);
    }
}
