/*
 * Builds extras that start with a copy of every entry of the given extras' map; the int
 * constructor starts from EmptyCreationExtras.EMPTY.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras(CreationExtras initialExtras) {
        // Null extras, or a null map, throw NullPointerException before anything is copied.
        initialExtras.getClass();
        LinkedHashMap linkedHashMap = initialExtras.map;
        linkedHashMap.getClass();
        this.map.putAll(linkedHashMap);
    }

    public MutableCreationExtras(int i) {
        this(EmptyCreationExtras.EMPTY);
    }
}
