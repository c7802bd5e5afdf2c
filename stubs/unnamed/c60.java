package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for kotlin's EmptyMap object under its R8 name: T is the map with no entries.
 */
public final class c60 {
    public static final Map T = Collections.emptyMap();

    private c60() {
    }
}
