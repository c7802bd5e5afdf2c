package unnamed;

import java.util.Iterator;

/** Wraps a JSON object's keys() iterator as a sequence (kotlin's asSequence). */
public final class JsonKeys {
    private JsonKeys() {
    }

    public static KeyIterable asSequence(Iterator keys) {
        return new KeyIterable(keys);
    }
}
