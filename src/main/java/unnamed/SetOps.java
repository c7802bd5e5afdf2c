package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * kotlin's set operators (add, minus, plus) as ArtistHighlightSettings calls them.
 */
public final class SetOps {
    private SetOps() {
    }

    public static boolean addElement(Collection collection, Object element) {
        return collection.add(element);
    }

    // kotlin's Set.minus(Iterable): the items of set that are not in other, in order.
    public static Set minus(Set set, Set other) {
        LinkedHashSet result = new LinkedHashSet(set);
        result.removeAll(other);
        return result;
    }

    // kotlin's Set.plus(element): the items of set and element, in order.
    public static Set plus(Set set, Object element) {
        LinkedHashSet result = new LinkedHashSet(set);
        result.add(element);
        return result;
    }
}
