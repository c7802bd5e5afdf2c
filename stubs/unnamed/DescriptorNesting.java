package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the tag step of the descriptor builders that the ML Kit logging encoders call in their
 * static blocks (see Registry): it files a description under its tag number.
 */
public final class DescriptorNesting {
    private DescriptorNesting() {
    }

    // Files a description under its tag number.
    public static Map<Object, Object> wrapAtTag(Object description, int tag) {
        return Collections.singletonMap(tag, description);
    }
}
