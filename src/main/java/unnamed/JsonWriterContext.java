/*
 * Encodes objects as JSON through an android JsonWriter wrapped around the given Writer. Each
 * encode call picks the object encoder registered for the value's class, or fallbackEncoder, and
 * hands it this context so it can write fields inside one JSON object. Calls chain because encode
 * returns this, and finish flushes what was written.
 */
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;

/**
 * firebase-encoders' JSON encoder context: writes an object as JSON through the object encoder
 * registered for its class, or the fallback encoder.
 */
public final class JsonWriterContext {
    public final JsonWriter jsonWriter;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonWriterContext(Writer writer, HashMap objectEncoders, HashMap valueEncoders,
            ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonWriterContext encode(Object value) throws IOException {
        // The lookup is by the value's exact runtime class, so a subclass of a registered class
        // falls to fallbackEncoder; a null value throws NullPointerException here.
        ObjectEncoder encoder = (ObjectEncoder) objectEncoders.get(value.getClass());
        if (encoder == null) {
            encoder = fallbackEncoder;
        }
        jsonWriter.beginObject();
        encoder.encode(value, this);
        jsonWriter.endObject();
        return this;
    }

    /**
     * Only flushes; the underlying Writer stays open for the caller.
     */
    public void finish() throws IOException {
        jsonWriter.flush();
    }
}
