package unnamed;

import java.util.Set;

/**
 * Here it plays datatransport's CCT destination: the backend that ML Kit logs to (DEFAULT) and the
 * encodings it takes.
 */
public final class Encodings {
    public static final Encodings DEFAULT = new Encodings();
    public static final Set<EncodingId> SUPPORTED =
            Set.of(new EncodingId("proto"), new EncodingId("json"));
}
