package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * kotlin's EmptyList as SharedAuthHost names it: the one empty list.
 */
public final class EmptyItems {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyItems() {
    }
}
