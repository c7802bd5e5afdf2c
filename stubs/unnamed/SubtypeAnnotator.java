package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the tag step of the descriptor builders that the ML Kit logging encoders call in their
 * static blocks (see Registry): it files a description under its tag number.
 */
public final class SubtypeAnnotator {
    private SubtypeAnnotator() {
    }

    // Files a description under its tag number.
    public static Map<Object, Object> annotate(Object description, int tag) {
        return Collections.singletonMap(tag, description);
    }

    // The same tag step under the other names the copies use.
    public static Map<Object, Object> nest(Object description, int tag) {
        return annotate(description, tag);
    }

    public static Map<Object, Object> withTag(Object description, int tag) {
        return annotate(description, tag);
    }
}
