package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Map;

/**
 * The collection sort that Dart sets (setCollectionPreferences), in prefs bulkbuildr.collection.
 * MainActivity registers the prefs listener on resume and unregisters it on pause (registered keeps
 * the two paired); a change is reported through the callback.
 */
public final class CollectionPreferences {
    public final SharedPreferences preferences;
    public final PreferenceCallback preferenceListener;
    public final ChangeCallback callback;
    public CollectionState state;
    public boolean registered;

    public CollectionPreferences(Context context, ChangeCallback callback) {
        this.callback = callback;
        this.preferences = context.getSharedPreferences("bulkbuildr.collection", 0);
        this.preferenceListener = new PreferenceCallback(2, this);
        this.state = new CollectionState(read());
    }

    // The stored sort order; recentlyAdded when none is stored.
    public String read() {
        return preferences.getString("BulkBuildr.collection.sortOption", "recentlyAdded");
    }

    // Reads the sort again and reports it when it changed.
    public void update() {
        String sort = read();
        if (!sort.equals(state.sortOrder.value)) {
            state = new CollectionState(sort);
            callback.emit(Collections.singletonMap("sort", sort));
        }
    }

    // setCollectionPreferences: {sort} with a non-blank sort name of at most 64 characters is
    // stored; the new settings are returned, or null when the arguments are invalid or the write
    // failed.
    public Object updateCollection(Object arguments) {
        Map map = arguments instanceof Map ? (Map) arguments : null;
        Object sort = map == null || map.size() != 1 ? null : map.get("sort");
        if (!(sort instanceof String text) || PathUtils.isBlank(text) || text.length() > 64) {
            return null;
        }
        if (!preferences.edit().putString("BulkBuildr.collection.sortOption", text).commit()) {
            return null;
        }
        update();
        return Collections.singletonMap("sort", state.sortOrder.value);
    }

    // Stops watching the prefs (MainActivity's collectionPrefs on destroy).
    public void dispose() {
        if (registered) {
            preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
            registered = false;
        }
    }
}
