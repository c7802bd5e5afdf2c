package unnamed;

import java.io.IOException;

/**
 * Stand-in for firebase-encoders' ValueEncoder: writes one value into a value encoder context
 * (ValueEncoderContext).
 */
public interface ValueEncoder {
    void writeField(Object value, Object context) throws IOException;
}
