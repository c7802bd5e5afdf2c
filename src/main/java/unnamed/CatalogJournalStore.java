package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps Dart's journal of catalog additions not yet sent (a JSON array, under
 * BulkBuildr.shared.catalogAdditionJournal.v1) in prefs bulkbuildr.shared.
 */
public final class CatalogJournalStore {
    public final SharedPreferences preferences;

    public CatalogJournalStore(Context context) {
        this.preferences = context.getSharedPreferences("bulkbuildr.shared", 0);
    }

    // The number of entries in a journal; text that is not a JSON array throws.
    public static int entryCount(String journal) throws JSONException {
        return new JSONArray(journal).length();
    }
}
