/*
 * Exposes three discovery settings stored in private SharedPreferences, keeping a cached map of
 * their effective values. On load, each setting takes its stored value only if PreferenceValidator
 * allows it, and otherwise its default. updatePreferences commits a single allowed setting,
 * reloads, and returns the cache. saveIfChanged emits to the listener only when the reloaded
 * values differ from the cache. After closed is set, neither method does anything.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class DiscoveryPreferences {
   /**
    * Maps each setting name to the SharedPreferences key its value is stored under.
    */
   public static final Map DEFAULT_KEYS = MapsKt.mapOf(new KeyValuePair("watchlist_scope", "BulkBuildr.watchlist.catalogScope"), new KeyValuePair("discovery_sort", "BulkBuildr.artists.discoverySort"), new KeyValuePair("artist_sort", "BulkBuildr.artistProfile.sortOption"));
   /**
    * Holds the value used when a setting is unset or its stored value is not allowed; its order
    * sets the iteration order of the loaded map.
    */
   public static final Map DEFAULT_VALUES = MapsKt.mapOf(new KeyValuePair("watchlist_scope", "all"), new KeyValuePair("discovery_sort", "name"), new KeyValuePair("artist_sort", "highestPrice"));
   public boolean initialized;
   /**
    * While true, saveIfChanged does nothing and updatePreferences returns null.
    */
   public boolean closed;
   public final PreferenceChangeSink listener;
   public final SharedPreferences preferences;
   public LinkedHashMap cache;
   public final PreferenceCallback preferenceListener;

   public DiscoveryPreferences(Context context, PreferenceChangeSink listener) {
      this.listener = listener;
      // Mode 0 is Context.MODE_PRIVATE, and the application context is used so the preferences do
      // not hold the caller's context.
      this.preferences = context.getApplicationContext().getSharedPreferences("bulkbuildr.discovery", 0);
      this.cache = this.loadPreferences();
      this.preferenceListener = new PreferenceCallback(3, this);
   }

   // Reads every setting, falling back to its default when the stored value is not allowed
   public final LinkedHashMap loadPreferences() {
      Map defaults = DEFAULT_VALUES;
      LinkedHashMap values = new LinkedHashMap<>(MapsKt.mapCapacity(defaults.size()));

      for (Map.Entry entry : (Set<Map.Entry>)defaults.entrySet()) {
         Object key = entry.getKey();
         String name = (String)entry.getKey();
         Object value = entry.getValue();
         Object stored = this.preferences.getAll().get(MapsKt.getOrFail(name, DEFAULT_KEYS));
         // A stored discovery_sort of highest_total_portfolio_value is replaced by
         // highest_total_card_value, and the validator is not consulted for that value.
         if (Equality.areEqual(name, "discovery_sort") && Equality.areEqual(stored, "highest_total_portfolio_value")) {
            value = "highest_total_card_value";
         } else if (PreferenceValidator.isAllowed(stored, name)) {
            value = stored;
         }

         values.put(key, value);
      }

      return values;
   }

   public final void saveIfChanged() {
      if (!this.closed) {
         LinkedHashMap values = this.loadPreferences();
         // Comparing with the cache means a reload with no changes emits nothing to the listener.
         if (!values.equals(this.cache)) {
            this.cache = values;
            this.listener.emit(MapsKt.copyOrSingleton(values));
         }
      }
   }

   public final Map updatePreferences(Object arguments) {
      if (!this.closed) {
         Map map;
         if (arguments instanceof Map) {
            map = (Map)arguments;
         } else {
            map = null;
         }

         // Exactly one entry is accepted; for example {"discovery_sort": "name"} proceeds, while
         // an empty map or two entries returns null.
         if (map != null && map.size() == 1) {
            Object keyValue = SetConversions.single(map.keySet());
            String key;
            if (keyValue instanceof String) {
               key = (String)keyValue;
            } else {
               key = null;
            }

            if (key != null) {
               Object newValue = map.get(key);
               if (PreferenceValidator.isAllowed(newValue, key)) {
                  String value;
                  if (newValue instanceof String) {
                     value = (String)newValue;
                  } else {
                     value = null;
                  }

                  // commit writes synchronously and returns false on failure, in which case null
                  // is returned and the cache is left unchanged.
                  if (value != null && this.preferences.edit().putString((String)MapsKt.getOrFail(key, DEFAULT_KEYS), value).commit()) {
                     // Reloading refreshes the cache from storage, and the listener sees the
                     // change before the caller gets the returned copy.
                     this.saveIfChanged();
                     return MapsKt.copyOrSingleton(this.cache);
                  }
               }
            }
         }
      }

      return null;
   }
}
