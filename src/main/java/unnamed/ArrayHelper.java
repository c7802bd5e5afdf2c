package unnamed;

import java.util.Collection;

/**
 * kotlin's Collection.toTypedArray as the app and the library copies call it: the items in an
 * array of the given array's type (that array itself when it is large enough).
 */
public final class ArrayHelper {
    private ArrayHelper() {
    }

    public static Object[] toTypedArray(Collection items, Object[] array) {
        return items.toArray(array);
    }
}
