/*
 * Tracks, per account, which of nine named surfaces are enabled, as a string set in shared
 * preferences. It answers calls on a method channel through a BridgeHandler bound to this object.
 * getEnabledSurfaces reads the stored set and checks it against ALL_SURFACES. It falls back to
 * every surface when the set is missing or invalid, and returns the account id with the enabled
 * surfaces in fixed order.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class ArtistHighlightSettings {
    public static final LinkedHashSet ALL_SURFACES;
    public static final Set MINIMAL_SURFACES;
    public final MethodChannel cloudStore;
    public final ClickCallback dataSource;
    public boolean initialized;
    public final SharedPreferences preferences;

    public ArtistHighlightSettings(Context context, BinaryMessenger backend, ClickCallback dataSource) {
        this.dataSource = dataSource;
        this.preferences = context.getApplicationContext().getSharedPreferences("bulkbuildr.artist-highlights", 0);
        this.cloudStore = new MethodChannel(backend, "bulkbuildr/artist_highlights");
        // The handler is attached inside the constructor, so channel calls can reach this object
        // as soon as it is built.
        this.cloudStore.setMethodCallHandler(new BridgeHandler(2, this));
    }

    static {
        // Insertion order of ALL_SURFACES is the order in which getEnabledSurfaces lists surfaces.
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(9));
        ListUtils.addAllTo(new String[]{"collection", "search", "watchlist", "sets", "scanner", "history", "binder", "comp", "details"}, linkedHashSet);
        ALL_SURFACES = linkedHashSet;
        SetOps.addElement(linkedHashSet, "comp");
        // MINIMAL_SURFACES holds the seven surfaces left after removing "binder" and "comp".
        MINIMAL_SURFACES = SetOps.minus(linkedHashSet, ListUtils.setOf(new String[]{"binder", "comp"}));
    }

    /**
     * Returns {"account_id": accountId, "enabled_surfaces": list}. Example: stored {"binder",
     * "search"} passes the check, gains "comp", and comes out as [search, binder, comp]. A stored
     * set equal to MINIMAL_SURFACES, or no stored set at all, yields all nine surfaces.
     */
    public final Map getEnabledSurfaces(String accountId) {
        KeyValuePair accountEntry = new KeyValuePair("account_id", accountId);
        Object storedValue = this.preferences.getAll().get(AccountKeys.keyFor(accountId));
        Set stored = storedValue instanceof Set ? (Set) storedValue : null;
        LinkedHashSet linkedHashSet = ALL_SURFACES;
        Set enabled;
        resolve:
        {
            if (stored == null) {
                enabled = SetConversions.toSet(linkedHashSet);
            } else {
                // Any unknown entry resets the selection to all surfaces.
                for (Object next : stored) {
                    if (!(next instanceof String) || !linkedHashSet.contains(next)) {
                        enabled = SetConversions.toSet(linkedHashSet);
                        break resolve;
                    }
                }
                // Every entry was already checked to be a known String, so this filter keeps them
                // all.
                ArrayList arrayList = new ArrayList();
                for (Object element : stored) {
                    if (element instanceof String) {
                        arrayList.add(element);
                    }
                }
                Set storedSet = SetConversions.toSet(arrayList);
                // "comp" is added to any valid selection, so it can't be switched off on its own.
                enabled = storedSet.equals(MINIMAL_SURFACES) ? SetConversions.toSet(linkedHashSet) : SetOps.plus(storedSet, "comp");
            }
        }
        // Walking ALL_SURFACES rather than the stored set gives the same order whatever order the
        // preference holds.
        ArrayList surfaces = new ArrayList();
        for (Object surface : linkedHashSet) {
            if (enabled.contains((String) surface)) {
                surfaces.add(surface);
            }
        }
        return MapsKt.mapOf(accountEntry, new KeyValuePair("enabled_surfaces", surfaces));
    }
}
