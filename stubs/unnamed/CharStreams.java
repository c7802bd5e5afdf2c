package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

/**
 * Stand-in for kotlin's readText: reads a reader to its end.
 */
public final class CharStreams {
    private CharStreams() {
    }

    public static String readAll(Reader reader) throws IOException {
        StringWriter text = new StringWriter();
        reader.transferTo(text);
        return text.toString();
    }
}
