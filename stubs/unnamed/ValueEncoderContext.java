package unnamed;

import java.io.IOException;

/**
 * Stand-in for firebase-encoders' ValueEncoderContext: takes a string or a boolean.
 */
public interface ValueEncoderContext {
    void add(String value) throws IOException;

    void add(boolean value) throws IOException;
}
