package unnamed;

import android.content.SharedPreferences;

/**
 * The preference-change listeners of SharedAuthHost's stores, one per kind: when their prefs file
 * changes (also from outside the channel), 0 the appearance (SessionObserver), 1 the catalog
 * (SearchPreferences), 2 the collection (CollectionPreferences) and 3 the discovery preferences
 * (DiscoveryPreferences) read themselves again and report a change.
 */
public final class PreferenceCallback implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final Object owner;

    public PreferenceCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        switch (kind) {
            case 0:
                ((SessionObserver) owner).update();
                return;
            case 1:
                ((SearchPreferences) owner).notifyIfChanged();
                return;
            case 2:
                ((CollectionPreferences) owner).update();
                return;
            default:
                ((DiscoveryPreferences) owner).saveIfChanged();
        }
    }
}
