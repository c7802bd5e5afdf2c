package unnamed;

import java.nio.charset.Charset;

/**
 * kotlin's Charsets.UTF_8 under the name PublicLinksHandler uses.
 */
public final class TextEncodings {
    public static final Charset UTF_8 = Charsets.UTF_8;

    private TextEncodings() {
    }
}
