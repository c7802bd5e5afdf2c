/*
 * Bridges a method channel for notification settings to a shared NotificationClient, remembering
 * the account the settings were opened for. The constructor obtains the client, attaches this
 * controller's stale listener, marks the client active and installs the channel handler.
 * refreshAuthority pushes the current account and session fingerprint to the client and drops the
 * binding when the account has changed. buildPayload reports the bound settings only while the
 * account still matches, and stop detaches everything once. Whenever the binding is dropped,
 * pending state and the waiting Callback are cleared together, and that caller receives a
 * notifications_stale error.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.galmedex.bulkbuildr_mobile.MainActivity;

import java.util.LinkedHashMap;

public final class NotificationSettingsController {
    public final Activity activity;
    public final MainActivityStateSupplier accountProvider;
    public final MainActivityStateSupplier authorityProvider;
    /**
     * Account and binding id the settings were opened for; null means nothing is bound.
     */
    public KeyValuePair boundState;
    /**
     * Null when the factory threw; refreshAuthority and stop then skip all client work.
     */
    public final NotificationClient client;
    /**
     * Set by stop so that a second call does nothing.
     */
    public boolean closed;
    public final ClickCallback flags;
    public final Handler handler;
    /**
     * Caller waiting for a reply; it is told of staleness and cleared whenever the binding is
     * dropped.
     */
    public Callback listener;
    public KeyValuePair pendingState;
    public final StaleListener staleCallback;
    public final MethodChannel channel;
    public final TwoArgumentLambda permissionRequester;

    public NotificationSettingsController(MainActivity mainActivity, EditTransaction messenger, MainActivityStateSupplier accountProvider, MainActivityStateSupplier authorityProvider, MainActivityStateSupplier flags) {
        Object out;
        try {
            // A throwing factory is caught and wrapped in an ErrorWrapper, which becomes a null
            // client, so construction still succeeds.
            out = NotificationClient.factory.create(mainActivity);
        } catch (Throwable failure) {
            out = new ErrorWrapper(failure);
        }
        NotificationClient notificationClient = (NotificationClient) (out instanceof ErrorWrapper ? null : out);
        TwoArgumentLambda permissionRequester = new TwoArgumentLambda(0);
        this.activity = mainActivity;
        this.accountProvider = accountProvider;
        this.authorityProvider = authorityProvider;
        this.client = notificationClient;
        this.flags = flags;
        this.permissionRequester = permissionRequester;
        this.channel = new MethodChannel(messenger, "bulkbuildr/notifications");
        // Bound to the main looper, so work posted here runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.staleCallback = new StaleListener(2, this);
        if (this.client != null) {
            // stop later removes this listener only if it is still this controller's own.
            this.client.listener = this.staleCallback;
            // The client is the process's one: a controller made after an earlier one stopped (the
            // activity recreated) makes it active again.
            this.client.active = true;
        }
        // The handler is installed last, after every field it might read is set.
        this.channel.setMethodCallHandler(new BridgeHandler(9, this));
    }

    public final void refreshAuthority() {
        CurrencyRequest currencyRequest;
        Object changed = 1;
        // Nothing happens at all while the flag supplier reports true.
        if (!((Boolean) this.flags.get()).booleanValue()) {
            currencyRequest = (CurrencyRequest) this.authorityProvider.get();
            NotificationSettingsController notificationSettingsController = this;
            NotificationClient notificationClient = notificationSettingsController.client;
            if (notificationClient != null) {
                String accountId;
                String fingerprint = null;
                if (currencyRequest != null) {
                    accountId = currencyRequest.accountId;
                } else {
                    accountId = null;
                }
                if (currencyRequest != null) {
                    fingerprint = currencyRequest.sessionFingerprint;
                }
                // The stored authority is read and a rebind is queued under the client's lock, so
                // two refreshes cannot both decide to rebind from the same stale state.
                synchronized (notificationClient) {
                    // Rebind only when the stored authority differs from the current one.
                    if ((!notificationClient.state.optBoolean("authority_active")
                            || !Equality.areEqual(notificationClient.state.optString("account_id"), accountId)
                            || !Equality.areEqual(notificationClient.state.optString("authority_fp"), fingerprint))
                            && (notificationClient.state.optBoolean("authority_active") || accountId != null)) {
                        // Also needs something to change: with no active authority and a null
                        // account this is skipped, while an active authority whose account moved
                        // from a to b is rebound.
                        notificationClient.enqueue(new AuthorityCommand(3, notificationClient, accountId, fingerprint));
                        notificationClient.flush();
                        notificationClient.pending = null;
                        // Queue, flush, clearing of the pending slot and persistence all come
                        // before the refresh task, which runs on the executor only when the client
                        // reports ready.
                        notificationClient.persist();
                        if (notificationClient.isReady()) {
                            notificationClient.executor.execute(new RefreshTask(notificationClient, 1));
                        }
                    }
                }
            }
            // No binding counts as a null account, so with nothing bound and a null current
            // account nothing changes.
            KeyValuePair openedPage = notificationSettingsController.boundState;
            currencyRequest = openedPage != null ? (CurrencyRequest) openedPage.key : null;
            if (Equality.areEqual(currencyRequest, notificationSettingsController.accountProvider.get())) {
                changed = null;
            }
            if (changed != null) {
                // A changed account drops the binding and fails the waiting callback, so the
                // settings have to be opened again.
                notificationSettingsController.boundState = null;
                Callback callback = notificationSettingsController.listener;
                if (callback != null) {
                    callback.error("notifications_stale", "Your account changed. Refresh notification settings.", null);
                }
                notificationSettingsController.listener = null;
                notificationSettingsController.pendingState = null;
            }
        }
    }

    public final void stop() {
        // The closed flag makes stop run once; a repeat call returns before touching the channel.
        if (!this.closed) {
            this.closed = true;
            this.boundState = null;
            Callback callback = this.listener;
            if (callback != null) {
                callback.error("notifications_stale", "Notification settings were closed.", null);
            }
            this.listener = null;
            this.pendingState = null;
            NotificationClient currentClient = this.client;
            // Cleared only if the client still holds this controller's listener, so a newer
            // controller's listener survives.
            if ((currentClient != null ? currentClient.listener : null) == this.staleCallback) {
                this.client.listener = null;
            }
            currentClient = this.client;
            if (currentClient != null) {
                // Marks the shared client inactive; a later controller's constructor sets it
                // active again.
                currentClient.active = false;
            }
        } else {
            return;
        }
        // Unregisters the handler so channel calls no longer reach this closed controller.
        this.channel.setMethodCallHandler(null);
    }

    public final LinkedHashMap buildPayload() {
        KeyValuePair pair = this.boundState;
        // With no binding, or a bound account that no longer matches the current one, the request
        // goes to Checks.fail instead of returning data.
        if (pair != null) {
            Object account = pair.key;
            if (Equality.areEqual(this.accountProvider.get(), account)) {
                // Four fixed entries, schema version 1, account id, binding id and the client's
                // owner binding, are combined with the client's extras via plusMap.
                KeyValuePair[] entries = new KeyValuePair[4];
                entries[0] = new KeyValuePair("schema_version", Integer.valueOf(1));
                entries[1] = new KeyValuePair("account_id", ((CurrencyRequest) account).accountId);
                entries[2] = new KeyValuePair("binding_id", pair.value);
                NotificationClient notificationClient = this.client;
                entries[3] = new KeyValuePair("owner_binding", notificationClient.ownerBinding());
                return MapsKt.plusMap(MapsKt.mapOf(entries), notificationClient.extras());
            }
            Checks.fail("Check failed.");
            return null;
        }
        Checks.fail("stale");
        return null;
    }
}
