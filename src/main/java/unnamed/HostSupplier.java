package unnamed;

import android.content.Context;

import java.util.function.Supplier;

/**
 * SharedAuthHost's deferred parts, one per kind: 0 the session storage (KeyMaterial), 1 the Google
 * credential client, 2 the signed-in account id (ArtistHighlightSettings' account source), 3 the
 * catalog-addition journal store.
 */
public final class HostSupplier implements Supplier<Object>, ClickCallback {
    public final SharedAuthHost host;
    public final int kind;

    public HostSupplier(SharedAuthHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Context context = host.activity.getApplicationContext();
        switch (kind) {
            case 0:
                return new KeyMaterial(context);
            case 1:
                return new CredentialManagerClient(host.activity);
            case 2:
                return host.currentUserId();
            default:
                return new CatalogJournalStore(context);
        }
    }
}
