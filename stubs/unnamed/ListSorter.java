package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for kotlin's map over a list as ScannerModelUtils' converter calls it under this name:
 * a new list of each item through the mapper, in order.
 */
public final class ListSorter {
    private ListSorter() {
    }

    public static List sort(Iterable items, Mapper mapper) {
        ArrayList out = new ArrayList();
        for (Object item : items) {
            out.add(mapper.map(item));
        }
        return out;
    }
}
