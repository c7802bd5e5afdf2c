/*
 * Supplies a value read from MainActivity, and the kind given to the constructor chooses which
 * value get() returns. Most kinds read the activity's shared auth host: a signature, a user id, an
 * account session, the display currency, or whether the stored session is still waiting to be
 * imported. These kinds return null or a default when there is no host. Other kinds read the card
 * scanner's state, run a best-effort account refresh across several components, or build a
 * filtered map of notification status. Because kind is final, an instance always answers with the
 * same kind of value.
 */
package unnamed;

import com.galmedex.bulkbuildr_mobile.MainActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

public final class MainActivityStateSupplier implements ClickCallback {

    /**
     * Kinds 0 to 17 pick explicit cases. Any other value falls to the default branch, which builds
     * the notification map.
     */
    public final int kind;
    public final MainActivity activity;

    public MainActivityStateSupplier(MainActivity activity, int arg) {
        this.kind = arg;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        SharedAuthHost host;
        CurrencyRequest signature;
        ScannerState state;
        int i = this.kind;
        MainActivity activity = this.activity;
        switch (i) {
            case 0:
                host = activity.sharedAuthHost;
                if (host != null) {
                    // Kinds 0, 12 and 17 pass true to signatureFor, and kinds 2 and 9 pass false.
                    // Every one of them returns null when there is no host.
                    return host.signatureFor(true);
                }
                return null;
            case 1:
                CardScanner scanner = activity.cardScanner;
                // The result stays IDLE when there is no scanner, when the scanner is released, or
                // when its state is null. A live scanner with a non-null state returns that state.
                state = ScannerState.IDLE;
                if (scanner != null) {
                    ScannerState scannerState;
                    if (scanner.released) {
                        scannerState = state;
                    } else {
                        scannerState = scanner.scannerState;
                    }
                    if (scannerState != null) {
                        state = scannerState;
                    }
                }
                return state;
            case 2:
                host = activity.sharedAuthHost;
                if (host != null) {
                    return host.signatureFor(false);
                }
                return null;
            case 3:
                host = activity.sharedAuthHost;
                boolean active = false;
                // A closed host is treated like a missing one. It returns false without reading
                // the registry.
                if (host != null && !host.closed) {
                    AuthFlowRegistry holder = host.sessionStore;
                    Object session = null;
                    // The notifications' flag: true until bootstrap has imported the stored session
                    // (committed). Until then the account isn't known, so the bound authority is kept.
                    // Read under the holder's monitor, where the session is written.
                    synchronized (holder) {
                            session = holder.committed ? null : holder;
                    }
                    // For example, a registry whose committed flag is false gives true, and one
                    // that has committed gives false.
                    active = session != null;
                }
                return active;
            case 4:
                host = activity.sharedAuthHost;
                if (host != null) {
                    signature = host.signatureFor(true);
                    AccountSession accountSession = null;
                    if (signature != null) {
                        // Keeps the account id and signature as the account session. The result is null
                        // when there is no signature.
                        accountSession = new AccountSession(signature.accountId, signature.sessionFingerprint);
                    }
                    return accountSession;
                }
                return null;
            case 5:
                host = activity.sharedAuthHost;
                if (host != null) {
                    signature = host.signatureFor(true);
                    AccountSession accountSession2 = null;
                    if (signature != null) {
                        // Same as kind 4: an AccountSession built from signatureFor(true), or
                        // null.
                        accountSession2 = new AccountSession(signature.accountId, signature.sessionFingerprint);
                    }
                    return accountSession2;
                }
                return null;
            case 6:
                PhotoUploadManager photoUploadManager;
                int i2 = MainActivity.INIT_MARKER;
                // Each of the three steps has its own try block, so a throw in one is swallowed
                // and the next still runs. The order is: refresh the authority, check whether the
                // account changed, then close the guided scan.
                try {
                    NotificationSettingsController controller = activity.notificationController;
                    if (controller != null) {
                        controller.refreshAuthority();
                    }
                } catch (Throwable ignored) {
                }
                try {
                    photoUploadManager = activity.photoUploadManager;
                    if (photoUploadManager != null) {
                        photoUploadManager.checkAccountChanged();
                    }
                } catch (Throwable ignored) {
                }
                try {
                    ScanSession guidedScan = activity.guidedScan;
                    if (guidedScan != null) {
                        guidedScan.close();
                    }
                } catch (Throwable ignored) {
                }
                // Unit is returned whether or not any step failed, so the caller cannot tell.
                return Unit.INSTANCE;
            case 7:
                host = activity.sharedAuthHost;
                if (host != null) {
                    // Kinds 7, 8, 13, 14, 15 and 16 all return currentUserId, or null when there
                    // is no host.
                    return host.currentUserId();
                }
                return null;
            case 8:
                host = activity.sharedAuthHost;
                if (host != null) {
                    return host.currentUserId();
                }
                return null;
            case 9:
                host = activity.sharedAuthHost;
                if (host != null) {
                    return host.signatureFor(false);
                }
                return null;
            case 10:
                host = activity.sharedAuthHost;
                if (host != null) {
                    return host.displayCurrency();
                }
                // With no host this branch falls back to "USD" instead of null, unlike the other
                // host branches.
                return "USD";
            case 11:
                PhotoUploadManager photoUploadManager2;
                int i3 = MainActivity.INIT_MARKER;
                // Kind 11 repeats kind 6 step for step, with the same best-effort order and the
                // same Unit result.
                try {
                    NotificationSettingsController controller2 = activity.notificationController;
                    if (controller2 != null) {
                        controller2.refreshAuthority();
                    }
                } catch (Throwable ignored) {
                }
                try {
                    photoUploadManager2 = activity.photoUploadManager;
                    if (photoUploadManager2 != null) {
                        photoUploadManager2.checkAccountChanged();
                    }
                } catch (Throwable ignored) {
                }
                try {
                    ScanSession guidedScan2 = activity.guidedScan;
                    if (guidedScan2 != null) {
                        guidedScan2.close();
                    }
                } catch (Throwable ignored) {
                }
                return Unit.INSTANCE;
            case 12:
                host = activity.sharedAuthHost;
                if (host != null) {
                    return host.signatureFor(true);
                }
                return null;
            case 13:
                host = activity.sharedAuthHost;
                if (host != null) {
                    return host.currentUserId();
                }
                return null;
            case 14:
                host = activity.sharedAuthHost;
                if (host != null) {
                    return host.currentUserId();
                }
                return null;
            case 15:
                host = activity.sharedAuthHost;
                if (host != null) {
                    return host.currentUserId();
                }
                return null;
            case 16:
                host = activity.sharedAuthHost;
                if (host != null) {
                    return host.currentUserId();
                }
                return null;
            case 17:
                host = activity.sharedAuthHost;
                if (host != null) {
                    return host.signatureFor(true);
                }
                return null;
            default:
                // There are three outcomes. No controller gives an empty map. A controller without
                // a client gives three fixed "unavailable" entries. Otherwise the result is the
                // client's map, filtered.
                NotificationSettingsController controller3 = activity.notificationController;
                if (controller3 != null) {
                    NotificationClient client = controller3.client;
                    if (client != null) {
                        LinkedHashMap out = new LinkedHashMap();
                        // Keep only the known keys that have a value.
                        for (Map.Entry entry : (Set<Map.Entry>) client.toMap().entrySet()) {
                            // The key list is rebuilt for each entry. Because out is a
                            // LinkedHashMap, entries keep the client map's order. For example,
                            // {permission=granted, foo=1, alerts_enabled=null} becomes
                            // {permission=granted}.
                            if (ListUtils.listOf(new String[]{"permission", "registration", "environment", "alerts_enabled", "sounds_enabled", "registered_devices"}).contains(entry.getKey()) && entry.getValue() != null) {
                                out.put(entry.getKey(), entry.getValue());
                            }
                        }
                        // Copies out into a map sized for its entry count. Null values were
                        // already dropped, so the getClass check on each value cannot throw.
                        LinkedHashMap result = new LinkedHashMap(MapsKt.mapCapacity(out.size()));
                        for (Map.Entry entry : (Set<Map.Entry>) out.entrySet()) {
                            Object key = entry.getKey();
                            Object value = entry.getValue();
                            value.getClass();
                            result.put(key, value);
                        }
                        return result;
                    }
                    // Only three keys appear here, fewer than the six a client map can contribute.
                    Map mapOf = MapsKt.mapOf(new KeyValuePair("permission", "unavailable"), new KeyValuePair("registration", "unavailable"), new KeyValuePair("environment", "unavailable"));
                    return mapOf;
                }
                Map mapOf2 = MapsKt.mapOf();
                return mapOf2;
        }
    }
}
