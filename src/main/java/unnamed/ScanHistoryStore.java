package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * The scan history documents of Dart (BridgeHandler kind 14): one JSON document per account in
 * preferences, under the SHA-256 hex of the account id, checked by PayloadValidator on read and write.
 * A strict store answers only read and write.
 */
public final class ScanHistoryStore {
    // The keys of a write; read and clear take account_id alone.
    public static final Set HISTORY_KEYS = ListUtils.setOf(new String[]{"account_id", "document"});
    public final SharedPreferences preferences;
    public final boolean strictMode;
    // The signed-in account's id.
    public final ClickCallback accountProvider;

    public ScanHistoryStore(SharedPreferences preferences, boolean strictMode, ClickCallback accountProvider) {
        this.preferences = preferences;
        this.strictMode = strictMode;
        this.accountProvider = accountProvider;
    }
}
