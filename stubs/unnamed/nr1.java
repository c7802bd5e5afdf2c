package unnamed;

import java.io.IOException;

/**
 * Stand-in for firebase-encoders' ValueEncoderContext: takes a string (b) or a boolean (c).
 */
public interface nr1 {
    void b(String value) throws IOException;

    void c(boolean value) throws IOException;
}
