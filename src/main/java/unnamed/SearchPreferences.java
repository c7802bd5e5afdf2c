/*
 * Keeps four catalog settings in SharedPreferences and mirrors them in a cache map. Each setting
 * has a short name mapped to a storage key and a default; readPreferences lays stored values over
 * defaults, notifyIfChanged compares a fresh read with the cache and tells the listener only on a
 * difference, and putSetting writes one setting and then runs that check. While locked is set,
 * putSetting refuses every write.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SearchPreferences {
    /**
     * Maps each short setting name to its key in the preferences file; reads and writes look keys
     * up here, so a name missing from it fails the lookup.
     */
    public static final Map storageKeys;
    /**
     * Defaults for the same four names: three strings and one Boolean. Its key set decides which
     * settings readPreferences returns.
     */
    public static final Map defaultValues;
    public boolean initialized;
    public boolean locked;
    public final SettingsListener listener;
    public final PreferenceCallback changeListener;
    public LinkedHashMap cache;
    public final SharedPreferences preferences;

    static {
        KeyValuePair[] openedPageArray = new KeyValuePair[]{new KeyValuePair("search_scope", "BulkBuildr.search.catalogScope"), new KeyValuePair("search_sort", "BulkBuildr.search.sortOption"), new KeyValuePair("set_sort", "BulkBuildr.sets.cardSortOption"), new KeyValuePair("grayscale_unowned", "BulkBuildr.sets.grayscaleUnowned")};
        storageKeys = MapsKt.mapOf(openedPageArray);
        KeyValuePair[] openedPageArray2 = new KeyValuePair[]{new KeyValuePair("search_scope", "all"), new KeyValuePair("search_sort", "relevance"), new KeyValuePair("set_sort", "numberAscending"), new KeyValuePair("grayscale_unowned", Boolean.TRUE)};
        defaultValues = MapsKt.mapOf(openedPageArray2);
    }

    public SearchPreferences(Context context, SettingsListener settingsListener) {
        this.listener = settingsListener;
        // Opens the file through the application context in mode 0, which is private to the app.
        this.preferences = context.getApplicationContext().getSharedPreferences("bulkbuildr.catalog", 0);
        // The cache is filled before the change callback exists, so the first comparison is
        // against the values seen at construction.
        this.cache = this.readPreferences();
        this.changeListener = new PreferenceCallback(1, this);
    }

    public final LinkedHashMap readPreferences() {
        Map map;
        // Sized from the defaults so all four entries fit; one entry is produced per default,
        // stored or not.
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity((map = defaultValues).size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            String name = (String) entry.getKey();
            Object value = entry.getValue();
            // A stored value of the wrong type is ignored; for example a Boolean under the
            // set_sort key fails the check and "numberAscending" is kept.
            Object stored = this.preferences.getAll().get(MapsKt.getOrFail(name, storageKeys));
            // Use the stored value only when it has the setting's expected type.
            if (SettingTypes.matches(stored, name)) {
                value = stored;
            }
            linkedHashMap.put(key, value);
        }
        return linkedHashMap;
    }

    public final void notifyIfChanged() {
        LinkedHashMap linkedHashMap = this.readPreferences();
        // Map equality compares entries, so a write that stores the value already held triggers no
        // callback.
        if (!linkedHashMap.equals(this.cache)) {
            this.cache = linkedHashMap;
            this.listener.onSettingsChanged(MapsKt.copyOrSingleton(linkedHashMap));
        }
    }

    public final Map putSetting(Object object) {
        // While locked, every call returns null without touching storage.
        if (this.locked) {
            return null;
        }
        Map map;
        if (object instanceof Map) {
            map = (Map) object;
        } else {
            map = null;
        }
        // Accepts only a map with exactly one entry whose key is a String, such as {"search_sort":
        // "relevance"}; anything else returns null.
        if (map != null && map.size() == 1) {
            Object keyObject = SetConversions.single(map.keySet());
            String name;
            if (keyObject instanceof String) {
                name = (String) keyObject;
            } else {
                name = null;
            }
            if (name != null) {
                Object value = map.get(name);
                // The value must have the type expected for that name; strings go through
                // putString, Booleans through putBoolean, and any other type returns null.
                if (SettingTypes.matches(value, name)) {
                    SharedPreferences.Editor editor = this.preferences.edit();
                    if (value instanceof String) {
                        editor.putString((String) MapsKt.getOrFail(name, storageKeys), (String) value);
                    } else {
                        if (!(value instanceof Boolean)) {
                            return null;
                        }
                        editor.putBoolean((String) MapsKt.getOrFail(name, storageKeys), (Boolean) value);
                    }
                    // commit writes synchronously and returns false on failure, in which case null
                    // is returned and no notification runs; on success a copy of the refreshed
                    // cache is returned.
                    if (editor.commit()) {
                        this.notifyIfChanged();
                        return MapsKt.copyOrSingleton(this.cache);
                    }
                }
            }
        }
        return null;
    }
}
