package unnamed;

import java.io.IOException;

/**
 * Stand-in for firebase-encoders' ValueEncoder: writes one value into a value encoder context
 * (nr1).
 */
public interface mr1 {
    void writeField(Object value, Object context) throws IOException;
}
