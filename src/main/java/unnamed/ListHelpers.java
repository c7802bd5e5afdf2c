package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * kotlin's listOf under the name SharedAuthHost calls it by.
 */
public final class ListHelpers {
    private ListHelpers() {
    }

    // listOf(vararg): a fixed-size list of the items in order.
    public static List listOf(Object[] items) {
        return ListUtils.listOf(items);
    }

    // listOf(element): a list of the one item.
    public static List listOfOne(Object item) {
        return Collections.singletonList(item);
    }
}
