package unnamed;

import java.util.LinkedHashMap;

public final class CopiedStringMap extends StringMap {
    public CopiedStringMap(StringMap stringMap) {
        stringMap.getClass();
        LinkedHashMap linkedHashMap = stringMap.map;
        linkedHashMap.getClass();
        this.map.putAll(linkedHashMap);
    }

    public CopiedStringMap(int i) {
        this(StringMaps.EMPTY);
    }
}
