/*
 * Map-building helpers: a lookup that fails on a missing key, a capacity estimate for hash maps,
 * and builders that turn KeyValuePair arrays, lists or another map into a map. The builders return
 * the shared empty map for no entries and an insertion-ordered LinkedHashMap for several. A later
 * duplicate key overwrites the earlier value but keeps the earlier position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class MapsKt {
    /**
     * A DefaultValueMap answers through its own default. For other maps a null value counts as
     * present only if the key exists, so a stored null is returned and an absent key throws
     * NoSuchElementException.
     */
    public static Object getOrFail(String key, Map map) {
        map.getClass();
        if (map instanceof DefaultValueMap) {
            return ((DefaultValueMap) map).getOrDefaultValue(key);
        }
        Object obj = map.get(key);
        if (obj != null || map.containsKey(key)) {
            return obj;
        }
        throw new NoSuchElementException("Key " + key + " is missing in the map.");
    }

    /**
     * Sizes a hash map so that the given count fits under the default 0.75 load factor without
     * rehashing. Negative counts pass through, and counts below 3 get one extra slot. For example,
     * 10 gives (int)(10 / 0.75 + 1) = 14. Counts from 2^30 up get Integer.MAX_VALUE.
     */
    public static int mapCapacity(int i) {
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        if (i < 1073741824) {
            return (int) ((((float) i) / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static Map mapOf(KeyValuePair... pairs) {
        if (pairs.length > 0) {
            LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity(pairs.length));
            putPairs(linkedHashMap, pairs);
            return linkedHashMap;
        }
        return Collections.emptyMap();
    }

    /**
     * For equal keys, entries of other replace those of map. The result is a new map, and neither
     * input is changed.
     */
    public static LinkedHashMap plusMap(Map map, Map other) {
        map.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        linkedHashMap.putAll(other);
        return linkedHashMap;
    }

    public static final void putPairs(LinkedHashMap linkedHashMap, KeyValuePair[] pairs) {
        for (KeyValuePair openedPage : pairs) {
            linkedHashMap.put(openedPage.key, openedPage.value);
        }
    }

    /**
     * The list size alone picks the kind of map. One pair yields an immutable singleton map, and
     * larger lists yield a mutable LinkedHashMap.
     */
    public static Map toMap(ArrayList list) {
        int size = list.size();
        if (size == 0) {
            return Collections.emptyMap();
        } else if (size != 1) {
            LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity(list.size()));
            int count = list.size();
            for (int i = 0; i < count; i++) {
                KeyValuePair openedPage = (KeyValuePair) list.get(i);
                linkedHashMap.put(openedPage.key, openedPage.value);
            }
            return linkedHashMap;
        } else {
            KeyValuePair onlyPair = (KeyValuePair) list.get(0);
            onlyPair.getClass();
            Map singletonMap = Collections.singletonMap(onlyPair.key, onlyPair.value);
            singletonMap.getClass();
            return singletonMap;
        }
    }

    /**
     * Gives a map that does not share storage with the input: the empty map, a singleton of the
     * one entry, or a new LinkedHashMap copy.
     */
    public static Map copyOrSingleton(Map map) {
        map.getClass();
        int size = map.size();
        if (size == 0) {
            return Collections.emptyMap();
        } else if (size != 1) {
            return new LinkedHashMap(map);
        } else {
            Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
            Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
            singletonMap.getClass();
            return singletonMap;
        }
    }
}
