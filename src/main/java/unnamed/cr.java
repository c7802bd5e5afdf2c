package unnamed;

import java.nio.charset.Charset;

/**
 * kotlin's Charsets under its R8 name, as the hashed-flag stores (HashedPrefLookup,
 * PreferenceBooleanWriter) read it: a is UTF-8.
 */
public final class cr {
    public static final Charset a = Charsets.UTF_8;

    private cr() {
    }
}
