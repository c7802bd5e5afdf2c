package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * kotlin's set builders (setOf(element), Set.plus) under the names BridgeHandler calls them by:
 * new sets in first-seen order; the given sets stay unchanged.
 */
public final class SetBuilder {
    private SetBuilder() {
    }

    // kotlin's setOf(element): a set of the one element.
    public static Set of(Object element) {
        LinkedHashSet set = new LinkedHashSet();
        set.add(element);
        return set;
    }

    // kotlin's Set.plus(element): the set's elements, then element.
    public static LinkedHashSet plus(Set set, Object element) {
        LinkedHashSet result = new LinkedHashSet(set);
        result.add(element);
        return result;
    }

    // kotlin's Set.plus(elements): the set's elements, then each of elements.
    public static LinkedHashSet plusAll(Set set, Iterable elements) {
        LinkedHashSet result = new LinkedHashSet(set);
        for (Object element : elements) {
            result.add(element);
        }
        return result;
    }
}
