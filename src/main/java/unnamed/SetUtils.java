package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** The set helpers of kotlin's collections package that the app calls. */
public final class SetUtils {
    private SetUtils() {
    }

    // kotlin's union: the values of first, then those of second that first lacks.
    public static Set union(Iterable first, Iterable second) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object value : first) {
            set.add(value);
        }
        for (Object value : second) {
            set.add(value);
        }
        return set;
    }
}
