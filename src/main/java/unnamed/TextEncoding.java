package unnamed;

import java.nio.charset.Charset;

/**
 * The charset of the app's JSON and hashed text (kotlin's Charsets.UTF_8) under the name
 * AppleAuthClient and TaskRunnable2 use.
 */
public final class TextEncoding {
    public static final Charset DEFAULT = Charsets.DEFAULT;
    public static final Charset CHARSET = Charsets.DEFAULT;

    private TextEncoding() {
    }
}
