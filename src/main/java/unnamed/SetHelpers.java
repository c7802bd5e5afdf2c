package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * kotlin's setOf(element) under the name PublicLinksHandler calls it by.
 */
public final class SetHelpers {
    private SetHelpers() {
    }

    public static Set setOf(Object item) {
        return Collections.singleton(item);
    }
}
