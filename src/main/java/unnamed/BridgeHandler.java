/*
 * Routes channel method calls, task results, camera callbacks and a compressed log upload through
 * one class whose integer kind chooses which behaviour runs against a wrapped target object.
 * Channel calls enter invoke, which either handles a feature inline or passes it to a private
 * handler. A handler casts target to its feature controller, checks the caller's account id and
 * the exact set of argument keys, then answers the Callback with success, error or notImplemented
 * or hands it to a queued task. Apart from kind and target the class holds no state; sessions,
 * generations, pending callbacks and busy flags live on the target objects.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.Futures;

import com.galmedex.bulkbuildr_mobile.collectr.CollectrShowcaseActivity;
import com.galmedex.bulkbuildr_mobile.media.AndroidPhotoSegmentationService;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Implements seven callback interfaces; which of them an instance can serve depends on kind and on
 * the runtime type of target.
 */
public final class BridgeHandler implements EventHandler, MethodCallHandler, Deliverer, ImageAvailableListener,
        CompletionListener, FutureResolver, RegistrationExtractor {
    // Selects which behaviour this shared handler performs for the wrapped target.
    public final int kind;
    /**
     * Each branch casts this to its own class, so a kind paired with a target of another type only
     * fails, with ClassCastException, at the first cast.
     */
    public final Object target;

    public BridgeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * cancel is handled at once on the calling thread; read, check, install and reset are passed
     * to TaskRunnable2 on the manager's executor together with the Callback. A closed manager
     * rejects every action, cancel included.
     */
    private void handleModelUpdate(ErrorReporter request, Callback result) {
        ModelUpdateManager modelUpdateManager = (ModelUpdateManager) target;
        if (modelUpdateManager.closed) {
            result.error("model_updates_unavailable", "Model updates are unavailable.", null);
            return;
        }
        String action = (String) request.method;
        // cancel takes no arguments at all. It cancels the install for the current session,
        // disconnects any open connection and replies success(null) immediately, without waiting
        // for the running task to stop.
        if (action.equals("cancel")) {
            if (request.arguments != null) {
                result.error("invalid_request", "Invalid model update request.", null);
                return;
            }
            modelUpdateManager.cacheManager.cancelInstall(modelUpdateManager.sessionId);
            // The field is read once into a local, so the null check and disconnect act on the
            // same object even if the field is changed in between.
            HttpURLConnection httpURLConnection = modelUpdateManager.activeConnection;
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            result.success(null);
            return;
        }
        // Any name other than cancel and these four is not implemented, and this is decided before
        // the arguments are looked at.
        if (!ListUtils.toSet(new String[]{"read", "check", "install", "reset"}).contains(action)) {
            result.notImplemented();
            return;
        }
        String reviewId = null;
        if (action.equals("install")) {
            Object payload = request.arguments;
            Map map = payload instanceof Map ? (Map) payload : null;
            Object reviewValue = null;
            // install accepts only a map whose key set is exactly {review_id} with a String value;
            // an extra key, a missing key or a non-String value all leave reviewId null. Example:
            // {review_id: "r1"} gives "r1", while {review_id: "r1", x: 1} gives null.
            if (map != null && Equality.areEqual(map.keySet(), SetBuilder.of("review_id"))) {
                reviewValue = map.get("review_id");
            }
            reviewId = reviewValue instanceof String ? (String) reviewValue : null;
        }
        // && binds tighter than ||, so this is two separate cases: install without a valid
        // reviewId, or any other action that carries arguments.
        if (action.equals("install") && reviewId == null || !action.equals("install") && request.arguments != null) {
            result.error("invalid_request", "Invalid model update request.", null);
            return;
        }
        // Only read may run while an update is in progress; check, install and reset are turned
        // away with model_updates_busy.
        if (modelUpdateManager.installing && !action.equals("read")) {
            result.error("model_updates_busy", "A model update is already running.", null);
            return;
        }
        // The busy flag is raised on the calling thread before the task is queued, so a second
        // non-read request that arrives before the task starts is already rejected.
        if (!action.equals("read")) {
            modelUpdateManager.installing = true;
        }
        // Nothing is answered here for these actions; the Callback goes to the task along with
        // reviewId, which is null for every action but install.
        modelUpdateManager.executor.execute(new TaskRunnable2(request, modelUpdateManager, reviewId, result, 5));
    }

    /**
     * Serves notification settings through a binding: read creates a random binding id tied to the
     * current account, and every later action except close must present that account and that
     * binding id. Most failures throw IllegalStateException inside the try, so one catch answers
     * them all.
     */
    private void handleNotificationSettings(ErrorReporter request, Callback result) {
        NotificationSettingsController controller = (NotificationSettingsController) target;
        String action = (String) request.method;
        Object payload = request.arguments;
        // Request code given to the permission requester from both the requestPermission and
        // setAlerts paths.
        Integer permissionRequestCode = 7315;
        try {
            if (controller.closed) {
                throw new IllegalStateException("Check failed.");
            }
            NotificationClient client = controller.client;
            if (client == null) {
                throw new IllegalStateException("storage");
            }
            Map map = payload instanceof Map ? (Map) payload : null;
            if (map == null) {
                throw new IllegalStateException("invalid");
            }
            Object accountValue = map.get("account_id");
            String accountId = accountValue instanceof String ? (String) accountValue : null;
            if (accountId == null) {
                throw new IllegalStateException("invalid");
            }
            // The current account is read once and compared further down; close is answered before
            // that comparison, so it still succeeds after the signed-in account has changed.
            CurrencyRequest account = (CurrencyRequest) controller.accountProvider.get();
            // close never replies with an error for a map holding a String account_id. It clears
            // the binding only when both the bound account id and the binding id match, and
            // replies success(null) whether or not anything was cleared. A key set other than
            // exactly account_id and binding_id makes it a no-op.
            if (action.equals("close")) {
                if (Equality.areEqual(map.keySet(), ListUtils.toSet(new String[]{"account_id", "binding_id"}))) {
                    KeyValuePair bound = controller.boundState;
                    CurrencyRequest boundAccount;
                    String boundAccountId;
                    if (bound != null && (boundAccount = (CurrencyRequest) bound.key) != null) {
                        boundAccountId = boundAccount.accountId;
                    } else {
                        boundAccountId = null;
                    }
                    if (Equality.areEqual(boundAccountId, accountId)) {
                        KeyValuePair current = controller.boundState;
                        if (Equality.areEqual(current != null ? (String) current.value : null, map.get("binding_id"))) {
                            controller.boundState = null;
                            client.events.reset();
                        }
                    }
                }
                result.success(null);
                return;
            }
            // From here on the request must come from the signed-in account; no account, or
            // another account id, throws into the catch below.
            if (account == null || !accountId.equals(account.accountId)) {
                throw new IllegalStateException("Check failed.");
            }
            // read takes only account_id and replaces any earlier binding with a fresh random
            // UUID, so a previously issued binding id stops matching.
            if (action.equals("read")) {
                if (!Equality.areEqual(map.keySet(), SetBuilder.of("account_id"))) {
                    throw new IllegalStateException("Check failed.");
                }
                controller.refreshAuthority();
                String bindingId = UUID.randomUUID().toString();
                controller.boundState = new KeyValuePair(account, bindingId);
                result.success(controller.buildPayload());
                return;
            }
            // setAlerts and setSounds need enabled in addition to the binding keys; every other
            // remaining action takes exactly account_id and binding_id. Unknown action names pass
            // this check and are rejected further down.
            Set expectedKeys = ListUtils.toSet(new String[]{"setAlerts", "setSounds"}).contains(action)
                    ? ListUtils.toSet(new String[]{"account_id", "binding_id", "enabled"})
                    : ListUtils.toSet(new String[]{"account_id", "binding_id"});
            if (!Equality.areEqual(map.keySet(), expectedKeys)) {
                throw new IllegalStateException("Check failed.");
            }
            // Both the bound account and the binding id must match. A missing binding, or one
            // created for another account, fails even when the request's ids are well formed.
            KeyValuePair bound = controller.boundState;
            if (!Equality.areEqual(bound != null ? (CurrencyRequest) bound.key : null, account)) {
                throw new IllegalStateException("Check failed.");
            }
            KeyValuePair current = controller.boundState;
            if (!Equality.areEqual(current != null ? (String) current.value : null, map.get("binding_id"))) {
                throw new IllegalStateException("Check failed.");
            }
            // drain returns and empties the event queue; copy and clear run under the holder's
            // lock, so no event can be added between them and then lost.
            if (action.equals("drain")) {
                KeyValuePair[] entries = new KeyValuePair[4];
                entries[0] = new KeyValuePair("account_id", accountId);
                KeyValuePair binding = Objects.requireNonNull(controller.boundState);
                entries[1] = new KeyValuePair("binding_id", binding.value);
                entries[2] = new KeyValuePair("owner_binding", client.ownerBinding());
                HandlerHolder events = client.events;
                List drained;
                synchronized (events) {
                    drained = SetConversions.toList((EventQueue) events.target);
                    ((EventQueue) events.target).clear();
                }
                entries[3] = new KeyValuePair("events", drained);
                result.success(MapsKt.mapOf(entries));
                return;
            }
            // Opens the system notification settings for this package and replies with the current
            // payload straight away, without waiting for the user to come back.
            if (action.equals("openSettings")) {
                controller.activity.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        .putExtra("android.provider.extra.APP_PACKAGE", controller.activity.getPackageName()));
                result.success(controller.buildPayload());
                return;
            }
            // Any action still unmatched is rejected here; these four go on to the synchronise
            // task after their own step.
            if (!ListUtils.toSet(new String[]{"requestPermission", "synchronize", "setAlerts", "setSounds"})
                    .contains(action)) {
                throw new IllegalStateException("Check failed.");
            }
            switch (action) {
                case "requestPermission":
                    // Both the client's own check and the Boolean supplier must allow a permission
                    // request; either one refusing makes the request fail.
                    if (!client.canRequestPermission() || !((Boolean) client.permissionAvailable.get())) {
                        throw new IllegalStateException("Check failed.");
                    }
                    // From API 33 notifications need a runtime permission. The reply is parked in
                    // listener and answered after the permission result, and only one
                    // request may be parked at a time.
                    if (Build.VERSION.SDK_INT >= 33 && !client.authorizationStatus().equals("authorized")) {
                        if (controller.listener != null) {
                            throw new IllegalStateException("Check failed.");
                        }
                        controller.listener = result;
                        controller.pendingState = controller.boundState;
                        client.beginPermissionRequest();
                        controller.permissionRequester.invoke(controller.activity, permissionRequestCode);
                        return;
                    }
                    // Below API 33, or when notifications are already authorized, alerts are
                    // switched on directly with no prompt.
                    client.setAlertsEnabled(true);
                    break;
                case "setSounds": {
                    Object enabledValue = map.get("enabled");
                    Boolean enabled = enabledValue instanceof Boolean ? (Boolean) enabledValue : null;
                    if (enabled == null) {
                        throw new IllegalStateException("invalid");
                    }
                    boolean soundsEnabled = enabled;
                    // The setting change and persist run under the client's lock, so any other
                    // code that synchronises on the client sees them as one step.
                    synchronized (client) {
                        client.update(new SoundSetting(soundsEnabled));
                        client.persist();
                    }
                    break;
                }
                case "setAlerts": {
                    Object enabledValue = map.get("enabled");
                    Boolean enabled = enabledValue instanceof Boolean ? (Boolean) enabledValue : null;
                    if (enabled == null) {
                        throw new IllegalStateException("invalid");
                    }
                    boolean alertsEnabled = enabled;
                    // Turning alerts off, or on while already authorized, needs no permission.
                    // Only enabling without authorization goes through the checks, and below API
                    // 33 it then falls through and enables directly.
                    if (alertsEnabled && !client.authorizationStatus().equals("authorized")) {
                        if (!client.canRequestPermission() || !((Boolean) client.permissionAvailable.get())) {
                            throw new IllegalStateException("Check failed.");
                        }
                        if (Build.VERSION.SDK_INT >= 33) {
                            if (controller.listener != null) {
                                throw new IllegalStateException("Check failed.");
                            }
                            controller.listener = result;
                            controller.pendingState = controller.boundState;
                            client.beginPermissionRequest();
                            controller.permissionRequester.invoke(controller.activity, permissionRequestCode);
                            return;
                        }
                    }
                    client.setAlertsEnabled(alertsEnabled);
                    break;
                }
                default:
                    break;
            }
            // requestPermission without a prompt, setAlerts, setSounds and synchronize all end
            // here: a task on the client's executor gets the binding, owner binding and Callback.
            // requireNonNull turns a binding or client cleared in the meantime into an exception
            // for the catch.
            KeyValuePair syncState = Objects.requireNonNull(controller.boundState);
            NotificationClient syncClient = Objects.requireNonNull(controller.client);
            String ownerBinding = syncClient.ownerBinding();
            Executor executor = syncClient.executor;
            executor.execute(new BrowserAuthTask(controller, syncClient, ownerBinding, syncState, result));
        } catch (Exception e) {
            result.error(controller.client == null ? "notifications_storage" : "notifications_stale",
                    "Notification settings could not be updated. Refresh and try again.", null);
        }
    }

    /**
     * Accepts read, complete and reset and hands the raw arguments and action name to the store.
     * An OnboardingException supplies its own error code; any other exception becomes
     * onboarding_storage with the same user message.
     */
    private void handleOnboarding(ErrorReporter request, Callback result) {
        NativeLibEntry entry = (NativeLibEntry) target;
        Set actions = ListUtils.toSet(new String[]{"read", "complete", "reset"});
        String action = (String) request.method;
        if (!actions.contains(action)) {
            result.notImplemented();
            return;
        }
        try {
            result.success(((PublicLinksHandler) entry.store).handle(request.arguments, action));
        } catch (OnboardingException e) {
            result.error(e.code, "Onboarding could not be saved for this account. Try again.", null);
        } catch (Exception e) {
            result.error("onboarding_storage", "Onboarding could not be saved for this account. Try again.", null);
        }
    }

    /**
     * Opens or shares a sanitised link for the signed-in account. The account is compared before
     * the intent is built, just before launch and again after launch, so a change at any of those
     * points ends in public_link_stale instead of a success.
     */
    private void handlePublicLink(ErrorReporter request, Callback result) {
        PublicLinksHandler handler = (PublicLinksHandler) target;
        List actions = CollectionUtils.listOf(new String[]{"open", "share"});
        String action = (String) request.method;
        if (!actions.contains(action)) {
            result.notImplemented();
            return;
        }
        Object payload = request.arguments;
        Map map = payload instanceof Map ? (Map) payload : null;
        Object accountValue = map != null ? map.get("account_id") : null;
        String accountId = accountValue instanceof String ? (String) accountValue : null;
        Object urlValue = map != null ? map.get("url") : null;
        String url = urlValue instanceof String ? (String) urlValue : null;
        // When sanitize returns null, link stays null and the request fails below as
        // public_link_invalid.
        String link = url != null ? PublicLinkUtils.sanitize(url) : null;
        boolean closed = handler.locked;
        Activity activity = (Activity) handler.context;
        ClickCallback accountProvider = (ClickCallback) handler.storage;
        // The map must hold exactly two keys, account_id and url. map.size() cannot hit a null
        // map, because accountId is non-null only when it was read from the map. A finishing or
        // destroyed activity or a locked handler also ends in public_link_invalid.
        if (!closed && !activity.isFinishing() && !activity.isDestroyed() && accountId != null
                && accountId.length() != 0 && accountId.equals(accountProvider.get())
                && map.size() == 2 && link != null) {
            try {
                Intent intent;
                // open sends a browsable VIEW intent for the link; share wraps a plain-text SEND
                // intent in a chooser with no title.
                if (action.equals("open")) {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse(link))
                            .addCategory("android.intent.category.BROWSABLE");
                } else {
                    intent = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain")
                            .putExtra("android.intent.extra.TEXT", link), null);
                }
                if (!accountId.equals(accountProvider.get())) {
                    result.error("public_link_stale", "Your account changed. Open the link again.", null);
                    return;
                }
                CameraHost launcher = (CameraHost) handler.storageWriter;
                launcher.launch(intent);
                // After launch the handler must still be unlocked and the account unchanged;
                // otherwise the intent has already been launched, yet the caller is told
                // public_link_stale.
                if (accountId.equals(accountProvider.get()) && !handler.locked) {
                    KeyValuePair[] entries = new KeyValuePair[2];
                    entries[0] = new KeyValuePair("account_id", accountId);
                    entries[1] = new KeyValuePair("presented", Boolean.TRUE);
                    result.success(MapsKt.mapOf(entries));
                    return;
                }
                result.error("public_link_stale", "Your account changed. Open the link again.", null);
                return;
            } catch (Exception e) {
                result.error("public_link_unavailable", "No app could open this public link.", null);
                return;
            }
        }
        result.error("public_link_invalid", "The public link could not be opened. Try again.", null);
    }

    /**
     * Only drain with no arguments is served: it returns the queued events and empties the queue
     * under the holder's lock. A closed ingress rejects every call before the method name is
     * checked.
     */
    private void handleVendorIngress(ErrorReporter request, Callback result) {
        VendorIngress vendorIngress = (VendorIngress) target;
        if (vendorIngress.closed) {
            result.error("public_vendor_ingress_closed", "Open the public link again.", null);
            return;
        }
        if (!((String) request.method).equals("drain")) {
            result.notImplemented();
            return;
        }
        if (request.arguments != null) {
            result.error("public_vendor_ingress_invalid", "Open the public link again.", null);
            return;
        }
        HandlerHolder events = (HandlerHolder) vendorIngress.events;
        List drained;
        synchronized (events) {
            drained = SetConversions.toList((EventQueue) events.target);
            ((EventQueue) events.target).clear();
        }
        result.success(drained);
    }

    /**
     * Reads, writes or clears one stored history document per account in SharedPreferences. In
     * strict mode clear is not offered, and documents are checked with the operations validator
     * instead of the entries validator on both read and write. Once the action is known, every
     * failed precondition is answered as stale, while storage and validation failures become
     * history_io.
     */
    private void handleScanHistory(ErrorReporter request, Callback result) {
        ScanHistoryStore scanHistoryStore = (ScanHistoryStore) target;
        String action = (String) request.method;
        boolean strict = scanHistoryStore.strictMode;
        SharedPreferences preferences = scanHistoryStore.preferences;
        ClickCallback accountProvider = scanHistoryStore.accountProvider;
        if (!(strict ? CollectionUtils.listOf(new String[]{"read", "write"})
                : CollectionUtils.listOf(new String[]{"read", "write", "clear"})).contains(action)) {
            result.notImplemented();
            return;
        }
        Object payload = request.arguments;
        Map map = payload instanceof Map ? (Map) payload : null;
        Object accountValue = map != null ? map.get("account_id") : null;
        String accountId = accountValue instanceof String ? (String) accountValue : null;
        // read and clear take only account_id; write takes account_id plus document. map is
        // non-null whenever accountId is, so map.size() cannot fail here.
        if (accountId != null && accountId.length() != 0 && accountId.equals(accountProvider.get())
                && map.size() == (action.equals("write") ? 2 : 1)) {
            try {
                Set historyKeys = ScanHistoryStore.HISTORY_KEYS;
                // The preferences key is built from the SHA-256 digest of the account id, turned
                // into text by joinToString with HexDigitMapper. The key therefore depends only on
                // the account id, and the raw id is not used as the key.
                MessageDigest instance = MessageDigest.getInstance("SHA-256");
                byte[] bytes = accountId.getBytes(Charsets.DEFAULT);
                byte[] digest = instance.digest(bytes);
                String key = ListUtils.joinToString(digest, "", new HexDigitMapper(6), 30);
                if (action.equals("read")) {
                    // A missing document is returned as null inside the success map. A stored
                    // document that fails validation for this account throws, which becomes
                    // history_io, so it is never handed back.
                    String document = preferences.getString(key, null);
                    if (document != null && (strict ? !PayloadValidator.isValidOperationsPayload(document, accountId)
                            : !PayloadValidator.isValidEntriesPayload(document, accountId))) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    // The account is checked again after the read, so a sign-in change during it
                    // yields stale instead of another account's document.
                    if (accountId.equals(accountProvider.get())) {
                        result.success(MapsKt.mapOf(new KeyValuePair("account_id", accountId),
                                new KeyValuePair("document", document)));
                        return;
                    }
                    result.error("stale", "Your account changed. Open the scanner again.", null);
                    return;
                }
                if (action.equals("write")) {
                    Object documentValue = map.get("document");
                    String document = documentValue instanceof String ? (String) documentValue : null;
                    if (document == null) {
                        throw new IllegalStateException("Invalid history");
                    }
                    if (strict ? !PayloadValidator.isValidOperationsPayload(document, accountId)
                            : !PayloadValidator.isValidEntriesPayload(document, accountId)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    // commit writes synchronously and returns false on failure, which becomes
                    // history_io. The validation before it means a document failing validation is
                    // never stored.
                    if (!preferences.edit().putString(key, document).commit()) {
                        throw new IllegalStateException("Check failed.");
                    }
                    if (accountId.equals(accountProvider.get())) {
                        Map saved = Collections.singletonMap("account_id", accountId);
                        result.success(saved);
                        return;
                    }
                    result.error("stale", "Your account changed. Open the scanner again.", null);
                    return;
                }
                // Only clear reaches this point, and only with strict mode off, since strict mode
                // rejected clear above.
                if (!preferences.edit().remove(key).commit()) {
                    throw new IllegalStateException("Check failed.");
                }
                if (accountId.equals(accountProvider.get())) {
                    Map cleared = Collections.singletonMap("account_id", accountId);
                    result.success(cleared);
                    return;
                }
                result.error("stale", "Your account changed. Open the scanner again.", null);
                return;
            } catch (Exception e) {
                result.error("history_io", "Scan history could not be read or saved. Try again.", null);
                return;
            }
        }
        // Reached for a missing or mismatched account id and for a wrong key count alike; the
        // caller cannot tell these apart from an account change.
        result.error("stale", "Your account changed. Open the scanner again.", null);
    }

    /**
     * Passes each source event straight to the capture callback list without any filtering here.
     */
    @Override
    public void onEvent(SourceEvent event) {
        ((CaptureCallbackList) target).dispatch(event);
    }

    /**
     * Sends a gzip-compressed JSON log batch as a POST and turns the reply into a
     * TransportResponse. Connection and encoding failures become synthetic 500 and 400 codes,
     * redirects carry the Location URL, a 200 carries the server's wait time and any NID cookie,
     * and every other code is returned as received. Exceptions thrown after the body is written,
     * such as from getResponseCode, leave the method as IOException.
     */
    public TransportResponse postRequest(CameraSession session) throws IOException {
        TransportConfig config = (TransportConfig) target;
        URL url = (URL) session.url;
        String tag = "TRuntime.".concat("CctTransportBackend");
        // Logging runs only when the tag is loggable at level 4, Log.INFO.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Connect timeout is fixed at 30000 ms, while the read timeout comes from the config.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(config.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed automatically, so a 301, 302 or 307 reaches the code below,
        // which returns the Location to the caller.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/5.0.0 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String requestCookie = (String) session.cookie;
        // The Cookie and API key headers are added only when their session values are non-null.
        if (requestCookie != null) {
            connection.setRequestProperty("Cookie", "NID=".concat(requestCookie));
        }
        String apiKey = (String) session.apiKey;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // The body goes through a GZIP stream over the connection stream. try-with-resources
        // closes the GZIP stream first, which writes the gzip trailer, and then the connection
        // stream.
        try (OutputStream outputStream = connection.getOutputStream();
                OutputStream stream = new GZIPOutputStream(outputStream)) {
            DataEncoder encoder = config.encoder;
            LogBatch batch = (LogBatch) session.payload;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            JsonEncoderConfig encoderConfig = (JsonEncoderConfig) encoder.config;
            HashMap objectEncoders = encoderConfig.objectEncoders;
            HashMap valueEncoders = encoderConfig.valueEncoders;
            ObjectEncoder fallbackEncoder = encoderConfig.fallbackEncoder;
            boolean ignoreNullValues = encoderConfig.ignoreNullValues;
            JsonWriterContext context = new JsonWriterContext(writer, objectEncoders, valueEncoders, fallbackEncoder,
                    ignoreNullValues);
            // finish and the flush of jsonWriter push any buffered JSON into the GZIP stream
            // before it is closed.
            context.encode(batch);
            context.finish();
            context.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new TransportResponse(500, null, 0L, null);
        } catch (EncodingException | IOException e) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new TransportResponse(400, null, 0L, null);
        }
        int responseCode = connection.getResponseCode();
        Integer statusCode = responseCode;
        String statusTag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", statusCode));
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // 301, 302 and 307 skip to the Location branch at the end; any other non-200 code, 308
        // included, is returned with no URL, wait time or cookie.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new TransportResponse(responseCode, null, 0L, null);
            }
            // The reply is unzipped only when the server labels it gzip, whatever Accept-Encoding
            // asked for.
            try (InputStream inputStream = connection.getInputStream();
                    InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                            ? new GZIPInputStream(inputStream) : inputStream) {
                long nextRequestWaitMillis =
                        LogResponse.fromReader(new BufferedReader(new InputStreamReader(stream))).nextRequestWaitMillis;
                // Set-Cookie is split on ';' and each part on its first '='; the first part named
                // NID wins. Example: "NID=abc=1; Path=/" gives the pair ["NID", "abc=1"], so
                // nidCookie is "abc=1".
                String setCookie = connection.getHeaderField("Set-Cookie");
                String nidCookie = null;
                if (setCookie != null) {
                    for (String part : setCookie.split(";")) {
                        String[] pair = part.trim().split("=", 2);
                        if (pair.length == 2 && pair[0].equals("NID")) {
                            nidCookie = pair[1];
                            break;
                        }
                    }
                }
                return new TransportResponse(responseCode, null, nextRequestWaitMillis, nidCookie);
            }
        }
        URL location = new URL(connection.getHeaderField("Location"));
        return new TransportResponse(responseCode, location, 0L, null);
    }

    /**
     * Takes the newest image from the reader and hands it to the capture node. When no image comes
     * back, or acquiring throws IllegalStateException, the request in progress is failed with the
     * same ImageCaptureException code, keeping the exception as cause in the second case. With no
     * current request the failure is dropped.
     */
    @Override
    public void onImageAvailable(CameraImageReader reader) {
        CaptureNode captureNode = (CaptureNode) target;
        try {
            ImageProxy image = reader.acquireLatestImage();
            // The debug line records the current request id (null when none) and whether the image
            // was missing, before either outcome is handled.
            StringBuilder builder = new StringBuilder("OnImageAvailableListener: mCurrentRequest ID = ");
            NodeRequest current = (NodeRequest) captureNode.currentRequest;
            CameraLog.debug("CaptureNode",
                    builder.append(current == null ? null : Integer.valueOf(current.requestId))
                            .append(", image.isNull = ").append(image == null).toString());
            if (image != null) {
                captureNode.onImageAcquired(image);
                return;
            }
            NodeRequest failed = (NodeRequest) captureNode.currentRequest;
            if (failed != null) {
                ImageCaptureException failure = new ImageCaptureException(2, "Failed to acquire latest image", null);
                captureNode.onCaptureFailed(new CaptureError(failed.requestId, failure));
            }
        } catch (IllegalStateException e) {
            NodeRequest failed = (NodeRequest) captureNode.currentRequest;
            if (failed != null) {
                ImageCaptureException failure = new ImageCaptureException(2, "Failed to acquire latest image", e);
                captureNode.onCaptureFailed(new CaptureError(failed.requestId, failure));
            }
        }
    }

    /**
     * Completes a waiting holder with the delivered value. kind picks the holder's type, and every
     * kind outside 11 and 20 to 24 treats target as a ResultSink.
     */
    @Override
    public void deliver(Object result) {
        switch (kind) {
            case 11: {
                PendingSegmentation segmentation = (PendingSegmentation) target;
                // Touches the service class so it is initialized.
                int resultDefault = AndroidPhotoSegmentationService.RESULT_DEFAULT;
                segmentation.complete(result);
                return;
            }
            // Kinds 20 and 21 run identical code.
            case 20:
                ((PendingResult) target).complete(result);
                return;
            case 21:
                ((PendingResult) target).complete(result);
                return;
            case 22:
                // 22 to 24: the credentials library's success listeners hand the result to their
                // kotlin callback.
                ((kotlin.jvm.functions.Function1) target).invoke(result);
                return;
            case 23:
                ((kotlin.jvm.functions.Function1) target).invoke(result);
                return;
            case 24:
                ((kotlin.jvm.functions.Function1) target).invoke(result);
                return;
            default:
                ((ResultSink) target).complete(result);
                return;
        }
    }

    /**
     * Resumes the waiting target with Unit, carrying no value; any instance reaching this method
     * must wrap a CompletionTarget.
     */
    @Override
    public void onComplete() {
        ((CompletionTarget) target).resume(kotlin.Unit.INSTANCE);
    }

    /**
     * Receives the completer for a future being built and returns a label for that future. Kind 0
     * registers a completion handler on the deferred task, kind 16 parks the completer on the
     * registry under its lock, and every other kind runs the runtime shutdown and attaches the
     * completer to camera deinit.
     */
    @Override
    public Object attach(CompleterHolder completer) {
        switch (kind) {
            // The completer is wrapped by CameraHost with 5 and passed as the task's completion
            // handler; the returned string only labels the future.
            case 0:
                ((DeferredTask) target).invokeOnCompletion(new CameraHost(5, completer));
                return "Job.asListenableFuture";
            case 16: {
                CameraRegistry registry = (CameraRegistry) target;
                synchronized (registry.lock) {
                    registry.deinitCompleter = completer;
                }
                return "CameraRepository-deinit";
            }
            default: {
                // Shutdown order: stop the scheduler, tear down rotation tracking, release every
                // registered camera, then attach the completer to the deinit future.
                CameraRuntime runtime = (CameraRuntime) target;
                runtime.scheduler.shutdown();
                // isInitialized is checked first, so a rotation tracker that was never created is
                // not built just to be torn down; its listener, listeners and lastRotation are
                // reset under its lock.
                if (runtime.rotationTracker.isInitialized()) {
                    RotationTracker tracker = (RotationTracker) runtime.rotationTracker.getValue();
                    synchronized (tracker.lock) {
                        tracker.orientationListener.disable();
                        tracker.listeners.clear();
                        tracker.lastRotation = -1;
                    }
                }
                CameraRegistry registry = runtime.cameraRegistry;
                ListenableFuture deinitFuture;
                // The camera map, releasing set and deinit future are read and changed together
                // under the registry's lock.
                synchronized (registry.lock) {
                    boolean empty = registry.cameras.isEmpty();
                    deinitFuture = registry.deinitFuture;
                    // With no cameras, an existing deinit future is reused or an already completed
                    // one is used, so the listener below can run at once. With cameras, one deinit
                    // future is created through a nested kind 16 handler that stores its completer
                    // on the registry, and later shutdowns reuse it.
                    if (empty) {
                        if (deinitFuture == null) {
                            deinitFuture = Futures.immediateFuture(null);
                        }
                    } else {
                        if (deinitFuture == null) {
                            deinitFuture = FutureAdapter.getFuture(new BridgeHandler(16, registry));
                            registry.deinitFuture = deinitFuture;
                        }
                        registry.releasingCameras.addAll(registry.cameras.values());
                        // Each camera is moved to the releasing set before its release gets a
                        // listener, and the map is emptied afterwards; the listeners run on the
                        // direct executor, on whichever thread completes each release.
                        for (ManagedCamera camera : (Collection<ManagedCamera>) registry.cameras.values()) {
                            camera.release().addListener(new DeferredRunnable(registry, 7, camera),
                                    CameraXExecutors.directExecutor());
                        }
                        registry.cameras.clear();
                    }
                }
                // A task holding the completer is added as a listener on deinitFuture and runs on
                // the runtime executor, whichever branch produced the future.
                deinitFuture.addListener(new DeferredRunnable(runtime, 9, completer), runtime.executor);
                return "CameraX shutdownInternal";
            }
        }
    }

    /**
     * Kind 27 looks at a finished task. When it failed with a message containing
     * FID_ALREADY_USED:, the installation data file is deleted and the task from retry is
     * returned; otherwise the task comes back unchanged. Every other kind reads the task's Bundle
     * and returns the registration id or the unregistered value, passing error strings to
     * RegistrationErrors.handle.
     */
    @Override
    public Object extractRegistrationId(SegmentationSingle task) {
        switch (kind) {
            case 27: {
                ServiceLocator locator = (ServiceLocator) target;
                // Only one retry is made, and the task from retry is returned without being
                // inspected.
                if (!task.isSuccessful()) {
                    Throwable failure = task.getException();
                    if (failure != null && !TextUtils.isEmpty(failure.getMessage())
                            && failure.getMessage().contains("FID_ALREADY_USED:")) {
                        Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                        ((InstallationsClient) locator.getService(InstallationsClient.class)).persistence.getDataFile().delete();
                        task = locator.retry();
                    }
                }
                return task;
            }
            default: {
                Object taskResult;
                // Completion, cancel state, failure and result are read under the task lock, so
                // they describe one moment; the task must already be complete.
                synchronized (task.lock) {
                    Checks.checkState("Task is not yet complete", task.complete);
                    if (task.canceled) {
                        throw new CancellationException("Task is already canceled.");
                    }
                    Exception exception = task.exception;
                    if (IOException.class.isInstance(exception)) {
                        // An IOException stored on the task is rethrown as the same object, not
                        // wrapped, so callers can still catch it as IOException. Any other failure
                        // is wrapped in RuntimeExecutionException.
                        throw sneakyThrow(IOException.class.cast(exception));
                    }
                    if (exception != null) {
                        throw new RuntimeExecutionException(exception);
                    }
                    taskResult = task.result;
                }
                // The Bundle is searched in order: registration_id, then unregistered, then error.
                // error=RST is reported as INSTANCE_ID_RESET, any other error string is passed on
                // as given, and no error or a null bundle gives SERVICE_NOT_AVAILABLE. When handle
                // returns in these cases, the method returns null.
                Bundle bundle = (Bundle) taskResult;
                String registrationId = null;
                if (bundle != null) {
                    String value = bundle.getString("registration_id");
                    if (value == null) {
                        value = bundle.getString("unregistered");
                        if (value == null) {
                            String error = bundle.getString("error");
                            if (!"RST".equals(error)) {
                                if (error != null) {
                                    RegistrationErrors.handle(error);
                                    return registrationId;
                                }
                                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                                RegistrationErrors.handle("SERVICE_NOT_AVAILABLE");
                                return registrationId;
                            }
                            RegistrationErrors.handle("INSTANCE_ID_RESET");
                            return registrationId;
                        }
                    }
                    registrationId = value;
                } else {
                    RegistrationErrors.handle("SERVICE_NOT_AVAILABLE");
                }
                return registrationId;
            }
        }
    }

    /**
     * Dispatches a channel call by kind: kinds 1 to 4, 6 and 7 are handled inline, 8, 9, 10, 12,
     * 13 and 14 go to the private handlers, and every other kind is served as vendor mode read and
     * write.
     */
    @Override
    public void invoke(ErrorReporter request, Callback result) {
        switch (kind) {
            case 1: {
                // Takes raw image bytes, checks byte count and dimensions from the header before
                // the full decode, scales small images up, then stores the bitmap and Callback on
                // the target and starts the recognizer. The Callback is left pending rather than
                // answered here.
                ArtistRecognition artistRecognition = (ArtistRecognition) target;
                if (artistRecognition.unavailable) {
                    result.error("unavailable", "Artist recognition is unavailable.", null);
                } else if (!((String) request.method).equals("recognizeArtistCredit")) {
                    result.notImplemented();
                } else {
                    Object payload = request.arguments;
                    // Only one recognition may be pending; the stored Callback doubles as the busy
                    // flag.
                    if ((Callback) artistRecognition.pendingResult != null) {
                        result.error("busy", "Artist recognition is already running.", null);
                    } else {
                        byte[] imageBytes = payload instanceof byte[] ? (byte[]) payload : null;
                        Bitmap bitmap = null;
                        // Input must be 1 to 4194304 bytes (4 MiB). inJustDecodeBounds reads only
                        // the header without allocating pixels, so oversized images are refused
                        // before the full decode.
                        if (imageBytes != null && imageBytes.length != 0 && imageBytes.length <= 4194304) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
                            int outWidth = options.outWidth;
                            int outHeight = options.outHeight;
                            // Each side must be 5 to 4096 pixels and the area at most 8000000.
                            // Example: 4000x2000 is exactly 8000000 and passes; 4096x2048 is
                            // 8388608 and is refused.
                            if (5 <= outWidth && outWidth < 4097 && 5 <= outHeight && outHeight < 4097
                                    && (long) outWidth * outHeight <= 8000000L) {
                                Bitmap decoded = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                                if (decoded != null) {
                                    // scale is the smaller of 2048/width and 256/height, capped at
                                    // 4 and floored at 1, so images are only enlarged. Example:
                                    // 1000x100 gives min(2.048, 2.56) = 2.048 and becomes
                                    // 2048x204; 3000x500 gives 0.512, raised to 1, and is used as
                                    // decoded.
                                    float scale = Math.min(4.0F,
                                            Math.min(2048.0F / decoded.getWidth(), 256.0F / decoded.getHeight()));
                                    if (scale < 1.0F) {
                                        scale = 1.0F;
                                    }
                                    if (scale <= 1.0F) {
                                        bitmap = decoded;
                                    } else {
                                        bitmap = Bitmap.createScaledBitmap(decoded, (int) (decoded.getWidth() * scale),
                                                (int) (decoded.getHeight() * scale), true);
                                        // createScaledBitmap can return the source object itself,
                                        // so the original is recycled only when a new bitmap was
                                        // made.
                                        if (bitmap != decoded) {
                                            decoded.recycle();
                                        }
                                    }
                                }
                            }
                        }
                        if (bitmap == null) {
                            result.error("invalid_image", "The artist credit image could not be read.", null);
                        } else {
                            // The generation is raised for each accepted image and passed, with
                            // the input and an empty result list, to the recognizer's callback.
                            artistRecognition.bitmap = bitmap;
                            artistRecognition.pendingResult = result;
                            int generation = ++artistRecognition.generation;
                            ArtistInput input = ArtistInput.fromBitmap(bitmap);
                            ArrayList results = new ArrayList<>();
                            ((ArtistRecognizer) artistRecognition.recognizer).process(input)
                                    .addCallback(new ArtistResultCallback(artistRecognition, generation, results, input, 0));
                        }
                    }
                }
                return;
            }
            case 2: {
                // Artist highlight preferences per account: getPreferences takes only account_id,
                // and setPreferences also takes enabled_surfaces. While settings.initialized is
                // true every call is refused, and any validation failure, a blank or missing
                // signed-in account included, is reported as artist_highlights_stale.
                ArtistHighlightSettings settings = (ArtistHighlightSettings) target;
                LinkedHashSet allSurfaces = ArtistHighlightSettings.ALL_SURFACES;
                String action = (String) request.method;
                if (settings.initialized) {
                    result.error("artist_highlights_stale", "Artist highlights are unavailable.", null);
                } else {
                    boolean isSet = action.equals("setPreferences");
                    if (!isSet && !action.equals("getPreferences")) {
                        result.notImplemented();
                    } else {
                        Object payload = request.arguments;
                        String accountId = (String) settings.dataSource.get();
                        KeyValuePair selection = null;
                        if (accountId != null && !PathUtils.isBlank(accountId)) {
                            Map map = payload instanceof Map ? (Map) payload : null;
                            // Exactly one key for get and two for set, with account_id equal to
                            // the signed-in account; together with reading enabled_surfaces below,
                            // this rules out any extra key.
                            if (map != null && map.size() == (!isSet ? 1 : 2)
                                    && Equality.areEqual(map.get("account_id"), accountId)) {
                                if (!isSet) {
                                    selection = new KeyValuePair(accountId, null);
                                } else {
                                    Object surfacesValue = map.get("enabled_surfaces");
                                    List surfaces = surfacesValue instanceof List ? (List) surfacesValue : null;
                                    // enabled_surfaces must be a list of known surface names, no
                                    // longer than the known set and without repeats. Example: the
                                    // same known name twice has list size 2 but set size 1 and is
                                    // refused.
                                    if (surfaces != null && surfaces.size() <= allSurfaces.size()) {
                                        boolean allKnown = true;
                                        for (Object surface : surfaces) {
                                            if (!(surface instanceof String) || !allSurfaces.contains(surface)) {
                                                allKnown = false;
                                                break;
                                            }
                                        }
                                        if (allKnown && SetConversions.toSet(surfaces).size() == surfaces.size()) {
                                            ArrayList names = new ArrayList<>();
                                            for (Object surface : surfaces) {
                                                if (surface instanceof String) {
                                                    names.add(surface);
                                                }
                                            }
                                            // The stored set is the requested names plus "comp",
                                            // which is added whether or not it was asked for.
                                            LinkedHashSet enabled = SetBuilder.plus(SetConversions.toSet(names), "comp");
                                            selection = new KeyValuePair(accountId, enabled);
                                        }
                                    }
                                }
                            }
                        }
                        if (selection == null) {
                            result.error("artist_highlights_stale", "Sign in again to change artist highlights.", null);
                        } else {
                            try {
                                String selectedAccount = (String) selection.key;
                                Set enabledSurfaces = (Set) selection.value;
                                if (isSet) {
                                    // Only a set writes. commit is synchronous, and a false return
                                    // is reported as artist_highlights_failed before any reply is
                                    // sent.
                                    SharedPreferences.Editor editor = settings.preferences.edit();
                                    LinkedHashSet knownSurfaces = ArtistHighlightSettings.ALL_SURFACES;
                                    if (!editor.putStringSet(AccountKeys.keyFor(selectedAccount),
                                            enabledSurfaces).commit()) {
                                        result.error("artist_highlights_failed",
                                                "Artist highlight settings could not be saved.", null);
                                        return;
                                    }
                                }
                                // Both get and set reply with the map read back from storage; a
                                // set then sends preferencesChanged with that same map, after the
                                // caller has been answered.
                                Map preferences = settings.getEnabledSurfaces(selectedAccount);
                                result.success(preferences);
                                if (isSet) {
                                    settings.cloudStore.invokeMethod("preferencesChanged", preferences, null);
                                }
                            } catch (Exception e) {
                                result.error("artist_highlights_failed",
                                        "Artist highlight settings could not be saved.", null);
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                // Photo upload sessions: bind creates a binding with a fresh random id and a
                // per-account outbox store, and later actions must name the same account and
                // binding id and carry exactly the keys their action expects. Rejections are
                // reported through reportStalePhoto, and accepted operations are queued with the
                // generation read at that moment.
                PhotoUploadManager manager = (PhotoUploadManager) target;
                if (manager.cancelled) {
                    PhotoUploadManager.reportStalePhoto(result);
                    return;
                }
                Object payload = request.arguments;
                Map map = payload instanceof Map ? (Map) payload : null;
                if (map == null) {
                    PhotoUploadManager.reportStalePhoto(result);
                    return;
                }
                // The account must exist, match account_id and have a non-blank id and session
                // token.
                AccountSession account = (AccountSession) manager.accountProvider.get();
                if (account == null || !Equality.areEqual(map.get("account_id"), account.accountId)
                        || PathUtils.isBlank(account.accountId) || PathUtils.isBlank(account.sessionToken)) {
                    PhotoUploadManager.reportStalePhoto(result);
                    return;
                }
                String action = (String) request.method;
                if (action.equals("bind")) {
                    if (!Equality.areEqual(map.keySet(), SetBuilder.of("account_id"))) {
                        PhotoUploadManager.reportStalePhoto(result);
                        return;
                    }
                    // bind first invalidates the previous session so its binding id stops
                    // matching. It then queues the start task and re-posts the timeout task;
                    // removeCallbacks before post leaves one copy queued from here.
                    manager.invalidateSession();
                    ConsentPhotoStore store = new ConsentPhotoStore(new File(manager.activity.getNoBackupFilesDir(),
                            "BinderPhotoContributionOutbox"), account.accountId, new JsonValidators(11),
                            new ScannerModelUtils(1), new DirectorySyncer(1, ScannerModelUtils.DEFAULT_FACTORY,
                            SyncTarget.class, "syncDirectory", "syncDirectory(Ljava/io/File;)V", 0, 0, 1));
                    UploadBinding binding = manager.currentRequest = new UploadBinding(account,
                            Objects.requireNonNull(UUID.randomUUID().toString()), store);
                    long generation = manager.generation;
                    manager.submit(new UploadStart(manager, binding, generation, store, result));
                    manager.mainHandler.removeCallbacks(manager.timeoutTask);
                    manager.mainHandler.post(manager.timeoutTask);
                    return;
                }
                UploadBinding binding = manager.currentRequest;
                // Actions other than bind are refused unless a binding exists for this exact
                // account and its id matches binding_id.
                if (binding == null || !binding.account.equals(account)
                        || !Equality.areEqual(map.get("binding_id"), binding.bindingId)) {
                    PhotoUploadManager.reportStalePhoto(result);
                    return;
                }
                long generation = manager.generation;
                if (action.equals("close")) {
                    if (!Equality.areEqual(map.keySet(), PhotoUploadManager.SENSITIVE_KEYS)) {
                        PhotoUploadManager.reportStalePhoto(result);
                    } else {
                        manager.invalidateSession();
                        Map closed = Collections.singletonMap("closed", Boolean.TRUE);
                        result.success(closed);
                    }
                    return;
                }
                if (action.equals("cancelCapture")) {
                    if (!Equality.areEqual(map.keySet(), PhotoUploadManager.SENSITIVE_KEYS)) {
                        PhotoUploadManager.reportStalePhoto(result);
                    } else {
                        manager.cancelCurrentUpload();
                        result.success(manager.buildPayload(binding, null));
                    }
                    return;
                }
                if (action.equals("capture")) {
                    // capture is refused while another capture is pending. The key set must be the
                    // binding keys plus expected_revision, optionally plus replacing_page_id; a
                    // non-String replacing_page_id just yields null.
                    if (manager.pendingUpload == null) {
                        Set bindingKeys = PhotoUploadManager.SENSITIVE_KEYS;
                        if (SetConversions.contains((Iterable) CollectionUtils.listOf(new Set[]{
                                SetBuilder.plus(bindingKeys, "expected_revision"),
                                SetBuilder.plusAll(bindingKeys,
                                        ListUtils.toSet(new String[]{"expected_revision", "replacing_page_id"}))}),
                                map.keySet())) {
                            Object revisionValue = map.get("expected_revision");
                            String expectedRevision = revisionValue instanceof String ? (String) revisionValue : null;
                            if (expectedRevision == null) {
                                PhotoUploadManager.reportStalePhoto(result);
                                return;
                            }
                            Object replacingValue = map.get("replacing_page_id");
                            String replacingPageId = replacingValue instanceof String ? (String) replacingValue : null;
                            // A device without the camera feature is refused before any pending
                            // state is stored.
                            if (!manager.activity.getPackageManager().hasSystemFeature("android.hardware.camera")) {
                                PhotoUploadManager.reportStalePhoto(result);
                                return;
                            }
                            manager.pendingUpload = new PendingUpload(binding, generation, expectedRevision,
                                    replacingPageId, result);
                            // The pending upload is stored first, so it stays on the manager
                            // during the permission prompt. When the Boolean supplier reports
                            // false, the camera permission is requested with request code 7314;
                            // otherwise retryPending continues at once.
                            if (!((Boolean) manager.progressCallback.get())) {
                                manager.uploading = true;
                                manager.activity.requestPermissions(new String[]{"android.permission.CAMERA"}, 7314);
                                return;
                            }
                            manager.retryPending();
                            return;
                        }
                    }
                    PhotoUploadManager.reportStalePhoto(result);
                    return;
                }
                // Each remaining action has one exact key set, and every case starts from the
                // binding keys. Example: release needs the binding keys plus lease_id and nothing
                // else.
                Set expectedKeys;
                switch (action) {
                    case "finish":
                        expectedKeys = SetBuilder.plusAll(PhotoUploadManager.SENSITIVE_KEYS, ListUtils.toSet(
                                new String[]{"expected_revision", "session_id", "terminal", "verified_page_ids"}));
                        break;
                    case "freeze":
                        expectedKeys = SetBuilder.plusAll(PhotoUploadManager.SENSITIVE_KEYS, ListUtils.toSet(
                                new String[]{"expected_revision", "permits_review", "checked_photo_contents"}));
                        break;
                    case "remove":
                        expectedKeys = SetBuilder.plusAll(PhotoUploadManager.SENSITIVE_KEYS,
                                ListUtils.toSet(new String[]{"expected_revision", "page_id"}));
                        break;
                    case "requestWithdrawal":
                        expectedKeys = SetBuilder.plus(PhotoUploadManager.SENSITIVE_KEYS, "expected_revision");
                        break;
                    case "read":
                        expectedKeys = PhotoUploadManager.SENSITIVE_KEYS;
                        break;
                    case "chunk":
                        expectedKeys = SetBuilder.plusAll(PhotoUploadManager.SENSITIVE_KEYS,
                                ListUtils.toSet(new String[]{"lease_id", "offset", "length"}));
                        break;
                    case "lease":
                        expectedKeys = SetBuilder.plusAll(PhotoUploadManager.SENSITIVE_KEYS,
                                ListUtils.toSet(new String[]{"page_id", "expected_revision"}));
                        break;
                    case "reconcile":
                        expectedKeys = SetBuilder.plusAll(PhotoUploadManager.SENSITIVE_KEYS,
                                ListUtils.toSet(new String[]{"expected_revision", "uploaded_page_ids"}));
                        break;
                    case "release":
                        expectedKeys = SetBuilder.plus(PhotoUploadManager.SENSITIVE_KEYS, "lease_id");
                        break;
                    case "thumbnail":
                        expectedKeys = SetBuilder.plusAll(PhotoUploadManager.SENSITIVE_KEYS,
                                ListUtils.toSet(new String[]{"page_id", "maximum_side"}));
                        break;
                    case "discard":
                        expectedKeys = SetBuilder.plus(PhotoUploadManager.SENSITIVE_KEYS, "expected_revision");
                        break;
                    default:
                        result.notImplemented();
                        return;
                }
                if (!Equality.areEqual(map.keySet(), expectedKeys)) {
                    PhotoUploadManager.reportStalePhoto(result);
                } else {
                    // The task receives the manager, binding, the generation captured above, the
                    // argument map, the request and the Callback.
                    manager.submit(new OperationTask(manager, binding, generation, map, request, result, 0));
                }
                return;
            }
            case 4: {
                // Capture and sharing: one capture at a time, identified by a 32-character
                // lowercase hex request id. State, a fresh request code and a 500 ms timeout are
                // set before the picker, page or share action starts.
                DiagnosticShareController controller = (DiagnosticShareController) target;
                Object payload = request.arguments;
                Map map = payload instanceof Map ? (Map) payload : null;
                Object accountValue = map != null ? map.get("account_id") : null;
                String accountId = accountValue instanceof String ? (String) accountValue : null;
                String action = (String) request.method;
                // cancelCapture never fails: it cancels only when both account and request id
                // match the capture in progress, and replies success(null) either way. It runs
                // before the finished flag and account checks.
                if (action.equals("cancelCapture")) {
                    if (Equality.areEqual(accountId, controller.diagnosticName)
                            && Equality.areEqual(map != null ? map.get("request_id") : null, controller.captureId)) {
                        controller.cancel();
                    }
                    result.success(null);
                } else if (!controller.finished && accountId != null && accountId.length() != 0
                        && accountId.equals(controller.stateSupplier.get())) {
                    // capabilities replies with fixed flags and build version "3" and changes none
                    // of the state below.
                    if (action.equals("capabilities")) {
                        KeyValuePair[] entries = new KeyValuePair[6];
                        PatternMatcher linkPattern = ShowcaseLinksKt.emptyText;
                        entries[0] = new KeyValuePair("account_id", accountId);
                        entries[1] = new KeyValuePair("csv", Boolean.TRUE);
                        entries[2] = new KeyValuePair("screenshots", Boolean.TRUE);
                        entries[3] = new KeyValuePair("showcase", Boolean.TRUE);
                        entries[4] = new KeyValuePair("diagnostics", Boolean.TRUE);
                        entries[5] = new KeyValuePair("build_version", "3");
                        result.success(MapsKt.mapOf(entries));
                    } else if (!CollectionUtils.listOf(new String[]{"pickCsv", "pickScreenshots", "captureSharingPage",
                            "shareDiagnostic"}).contains(action)) {
                        result.notImplemented();
                    } else if (controller.pendingCallback != null) {
                        result.error("busy", "Finish the current Collectr capture first.", null);
                    } else {
                        Object requestValue = map != null ? map.get("request_id") : null;
                        String requestId = requestValue instanceof String ? (String) requestValue : null;
                        PatternMatcher linkPattern = ShowcaseLinksKt.emptyText;
                        if (requestId != null) {
                            // Example: 32 characters from 0-9 and a-f pass; uppercase letters or
                            // 31 characters fail and end in the invalid error.
                            Pattern pattern = Pattern.compile("[a-f0-9]{32}");
                            if (pattern.matcher(requestId).matches()) {
                                // State, the Callback included, is stored before anything is
                                // launched. The request code comes from an incrementing counter
                                // and is recorded in pendingRequestIds.
                                controller.pendingCallback = result;
                                controller.diagnosticName = accountId;
                                controller.captureId = requestId;
                                controller.sourceLabel = action;
                                controller.generation++;
                                int requestCode = controller.nextRequestCode;
                                controller.nextRequestCode = requestCode + 1;
                                controller.requestCode = requestCode;
                                controller.pendingRequestIds.add(requestCode);
                                // The timeout task is posted after 500 ms, and the request id is
                                // registered in a shared static map with a holder carrying this
                                // generation.
                                controller.mainHandler.postDelayed(controller.timeoutTask, 500L);
                                int generation = controller.generation;
                                LinkedHashMap pendingRequests = RequestIdRegistry.pending;
                                CallbackTaskHolder callbackTask = new CallbackTaskHolder(controller, generation);
                                pendingRequests.put(requestId, callbackTask);
                                try {
                                    switch (action) {
                                        case "captureSharingPage": {
                                            Object urlValue = map.get("url");
                                            String url = urlValue instanceof String ? (String) urlValue : null;
                                            // A missing url is parsed as an empty string; when the
                                            // parser returns null, the throw below becomes an
                                            // unavailable error with that message.
                                            URI uri = ShowcaseLinksKt.parseProfileUrl(url == null ? "" : url);
                                            if (uri == null) {
                                                throw new IllegalStateException("Enter a public Collectr sharing link.");
                                            }
                                            controller.activity.startActivityForResult(new Intent(controller.activity,
                                                    CollectrShowcaseActivity.class).putExtra("request_id", requestId)
                                                    .putExtra("url", uri.toString()), controller.requestCode);
                                            return;
                                        }
                                        case "pickCsv": {
                                            Activity activity = controller.activity;
                                            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                                            intent.setType("*/*");
                                            intent.addCategory("android.intent.category.OPENABLE");
                                            intent.putExtra("android.intent.extra.MIME_TYPES",
                                                    new String[]{"text/csv", "text/comma-separated-values",
                                                            "text/plain", "application/csv", "application/octet-stream"});
                                            activity.startActivityForResult(intent, controller.requestCode);
                                            return;
                                        }
                                        case "pickScreenshots": {
                                            // pickScreenshots needs max_count equal to 12;
                                            // anything else ends as an unavailable error with the
                                            // message "Failed requirement.".
                                            if (!Equality.areEqual(map.get("max_count"), 12)) {
                                                throw new IllegalArgumentException("Failed requirement.");
                                            }
                                            Activity activity = controller.activity;
                                            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                                            intent.setType("image/*");
                                            intent.addCategory("android.intent.category.OPENABLE");
                                            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                                            activity.startActivityForResult(intent, controller.requestCode);
                                            return;
                                        }
                                        default:
                                            break;
                                    }
                                    // Only shareDiagnostic reaches this call, because the other
                                    // three actions return after launching.
                                    controller.share(map);
                                    return;
                                } catch (Exception e) {
                                    // On failure the stored Callback is taken back and the field
                                    // cleared before clearState, then answered with unavailable.
                                    // The exception's message is used when it has one, else the
                                    // fixed text.
                                    String message = e.getMessage();
                                    if (message == null) {
                                        message = "This Collectr source could not be opened.";
                                    }
                                    Callback pending = controller.pendingCallback;
                                    controller.pendingCallback = null;
                                    controller.clearState();
                                    if (pending != null) {
                                        pending.error("unavailable", message, null);
                                    }
                                    return;
                                }
                            }
                        }
                        // Reached when request_id is missing, not a String or not 32 lowercase hex
                        // characters; no state has been changed at this point.
                        result.error("invalid", "Invalid Collectr capture request.", null);
                    }
                } else {
                    result.error("stale", "Sign in again to open Collectr.", null);
                }
                return;
            }
            case 6: {
                // Guided photo sessions follow the same binding pattern as photo upload: bind
                // replaces the session and queues a ScanFlowTask, later actions need the matching
                // binding id and the exact keys, and every rejection gives the guided_protected
                // error.
                ScanSession scanSession = (ScanSession) target;
                Object payload = request.arguments;
                Map map = payload instanceof Map ? (Map) payload : null;
                AccountSession account = (AccountSession) scanSession.accountProvider.get();
                if (scanSession.closed || map == null || account == null
                        || !Equality.areEqual(map.get("account_id"), account.accountId)
                        || PathUtils.isBlank(account.accountId) || PathUtils.isBlank(account.sessionToken)) {
                    result.error("guided_protected",
                            "The guided photo could not be read or saved safely. Reload for your current account.",
                            null);
                    return;
                }
                String action = (String) request.method;
                if (action.equals("bind")) {
                    if (!Equality.areEqual(map.keySet(), SetBuilder.of("account_id"))) {
                        result.error("guided_protected",
                                "The guided photo could not be read or saved safely. Reload for your current account.",
                                null);
                    } else {
                        scanSession.unbind();
                        ScanContext scanContext = scanSession.currentContext = new ScanContext(account,
                                Objects.requireNonNull(UUID.randomUUID().toString()),
                                new GuidedJourneyStore(new File(scanSession.activity.getNoBackupFilesDir(),
                                        "GuidedSingleCardContributionOutbox"), account.accountId));
                        long generation = scanSession.generation;
                        // The timeout task is removed and re-posted, so a bind leaves one copy
                        // queued from here.
                        scanSession.enqueue(new ScanFlowTask(scanContext, scanSession, result, generation));
                        scanSession.mainHandler.removeCallbacks(scanSession.timeoutTask);
                        scanSession.mainHandler.post(scanSession.timeoutTask);
                    }
                    return;
                }
                ScanContext scanContext = scanSession.currentContext;
                if (scanContext == null || !account.equals(scanContext.account)
                        || !Equality.areEqual(map.get("binding_id"), scanContext.bindingId)) {
                    result.error("guided_protected",
                            "The guided photo could not be read or saved safely. Reload for your current account.",
                            null);
                    return;
                }
                if (action.equals("close")) {
                    if (!Equality.areEqual(map.keySet(), ScanSession.BINDING_KEYS)) {
                        result.error("guided_protected",
                                "The guided photo could not be read or saved safely. Reload for your current account.",
                                null);
                    } else {
                        scanSession.unbind();
                        Map closed = Collections.singletonMap("closed", Boolean.TRUE);
                        result.success(closed);
                    }
                    return;
                }
                Set expectedKeys;
                switch (action) {
                    case "seal_review":
                        expectedKeys = SetBuilder.plusAll(ScanSession.BINDING_KEYS,
                                ListUtils.toSet(new String[]{"expected_revision", "capture_id", "metadata_json"}));
                        break;
                    case "begin_withdrawal":
                        expectedKeys = SetBuilder.plus(ScanSession.BINDING_KEYS, "expected_revision");
                        break;
                    case "finish":
                        expectedKeys = SetBuilder.plusAll(ScanSession.BINDING_KEYS,
                                ListUtils.toSet(new String[]{"expected_revision", "session_id", "terminal"}));
                        break;
                    case "arm":
                        expectedKeys = SetBuilder.plusAll(ScanSession.BINDING_KEYS,
                                ListUtils.toSet(new String[]{"expected_revision", "scanner_session_id", "attempt_id"}));
                        break;
                    case "read":
                        expectedKeys = ScanSession.BINDING_KEYS;
                        break;
                    case "chunk":
                        expectedKeys = SetBuilder.plusAll(ScanSession.BINDING_KEYS,
                                ListUtils.toSet(new String[]{"lease_id", "offset", "length"}));
                        break;
                    case "lease":
                        expectedKeys = SetBuilder.plusAll(ScanSession.BINDING_KEYS,
                                ListUtils.toSet(new String[]{"capture_id", "expected_revision"}));
                        break;
                    case "pause":
                        expectedKeys = SetBuilder.plus(ScanSession.BINDING_KEYS, "expected_revision");
                        break;
                    case "start":
                        expectedKeys = SetBuilder.plus(ScanSession.BINDING_KEYS, "expected_revision");
                        break;
                    case "attach_candidate":
                        expectedKeys = SetBuilder.plusAll(ScanSession.BINDING_KEYS,
                                ListUtils.toSet(new String[]{"expected_revision", "capture_id", "candidate"}));
                        break;
                    case "reconcile":
                        expectedKeys = SetBuilder.plusAll(ScanSession.BINDING_KEYS,
                                ListUtils.toSet(new String[]{"expected_revision", "receipts"}));
                        break;
                    case "release":
                        expectedKeys = SetBuilder.plus(ScanSession.BINDING_KEYS, "lease_id");
                        break;
                    case "thumbnail":
                        expectedKeys = SetBuilder.plusAll(ScanSession.BINDING_KEYS,
                                ListUtils.toSet(new String[]{"capture_id", "maximum_side"}));
                        break;
                    default:
                        result.notImplemented();
                        return;
                }
                if (!Equality.areEqual(map.keySet(), expectedKeys)) {
                    result.error("guided_protected",
                            "The guided photo could not be read or saved safely. Reload for your current account.",
                            null);
                } else {
                    // begin_withdrawal raises generation before it is read, so this task carries
                    // the new value while tasks queued earlier hold a lower one. pause, finish and
                    // begin_withdrawal also raise pauseGeneration.
                    if (action.equals("begin_withdrawal")) {
                        scanSession.generation += 1L;
                    }
                    long generation = scanSession.generation;
                    if (action.equals("pause") || action.equals("finish") || action.equals("begin_withdrawal")) {
                        scanSession.pauseGeneration += 1L;
                    }
                    scanSession.enqueue(new OperationTask(scanSession, scanContext, generation, map, request, result, 1));
                }
                return;
            }
            case 7: {
                // Photo picking and background removal, one request at a time, stored as
                // pendingResult with the account id and a raised generation. pickPhoto opens the
                // document picker; removePhotoBackground hands the bytes and two new cache files
                // to ImportTask on the executor.
                PhotoPicker photoPicker = (PhotoPicker) target;
                String action = (String) request.method;
                if (!action.equals("pickPhoto") && !action.equals("removePhotoBackground")) {
                    result.notImplemented();
                    return;
                }
                Callback pending = photoPicker.pendingResult;
                Activity activity = photoPicker.activity;
                if (pending != null) {
                    result.error("busy", "A photo is already being selected.", null);
                    return;
                }
                Object payload = request.arguments;
                Map map = payload instanceof Map ? (Map) payload : null;
                Object accountValue = map != null ? map.get("account_id") : null;
                String accountId = accountValue instanceof String ? (String) accountValue : null;
                // A closed picker, or a missing or mismatched account, is answered as stale; the
                // busy check comes first, so a second caller gets busy even when it would also be
                // stale.
                if (photoPicker.closed || accountId == null || accountId.length() == 0
                        || !accountId.equals(photoPicker.accountProvider.get())) {
                    result.error("stale", "Sign in again to choose a photo.", null);
                    return;
                }
                if (action.equals("removePhotoBackground")) {
                    Object bytesValue = map != null ? map.get("bytes") : null;
                    byte[] imageBytes = bytesValue instanceof byte[] ? (byte[]) bytesValue : null;
                    // bytes must be non-empty and at most 4194304 bytes (4 MiB), and size 2 means
                    // the map holds only account_id and bytes.
                    if (map != null && map.size() == 2 && imageBytes != null && imageBytes.length != 0
                            && imageBytes.length <= 4194304) {
                        photoPicker.pendingResult = result;
                        photoPicker.accountId = accountId;
                        int generation = ++photoPicker.generation;
                        // Both file names carry a random UUID, so repeated requests do not
                        // collide; the pair is kept on the picker.
                        File[] files = new File[2];
                        File inputFile = files[0] = new File(activity.getCacheDir(),
                                "bb-photo-" + UUID.randomUUID() + ".png");
                        File outputFile = files[1] = new File(activity.getCacheDir(),
                                "bb-photo-" + UUID.randomUUID() + ".png");
                        photoPicker.tempFiles = CollectionUtils.listOf(files);
                        // Cache files whose names match TempFileNames and were last modified more
                        // than 3600000 ms (one hour) ago are collected, then deleted. The two new
                        // File objects are not yet on disk, so they are not candidates.
                        File[] cachedFiles = activity.getCacheDir().listFiles();
                        if (cachedFiles != null) {
                            ArrayList staleFiles = new ArrayList<>();
                            for (File cachedFile : cachedFiles) {
                                int resultDefault = AndroidPhotoSegmentationService.RESULT_DEFAULT;
                                if (TempFileNames.matches(cachedFile.getName())
                                        && cachedFile.lastModified() < System.currentTimeMillis() - 3600000L) {
                                    staleFiles.add(cachedFile);
                                }
                            }
                            for (Object staleFile : staleFiles) {
                                ((File) staleFile).delete();
                            }
                        }
                        // ImportTask receives the input bytes, both files, the account id and the
                        // generation taken above.
                        photoPicker.executor.execute(new ImportTask(inputFile, imageBytes, photoPicker,
                                generation, accountId, outputFile));
                    } else {
                        result.error("invalid_image", "This photo could not be prepared for background removal.", null);
                    }
                } else if (map != null && map.size() == 1) {
                    photoPicker.pendingResult = result;
                    photoPicker.accountId = accountId;
                    photoPicker.generation++;
                    try {
                        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                        intent.setType("image/*");
                        intent.addCategory("android.intent.category.OPENABLE");
                        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
                        activity.startActivityForResult(intent, 6127);
                    } catch (Exception e) {
                        photoPicker.fail("unavailable", "The photo library could not be opened.");
                    }
                } else {
                    result.error("invalid_image", "Invalid photo selection.", null);
                }
                return;
            }
            case 8:
                handleModelUpdate(request, result);
                return;
            case 9:
                handleNotificationSettings(request, result);
                return;
            case 10:
                handleOnboarding(request, result);
                return;
            case 12:
                handlePublicLink(request, result);
                return;
            case 13:
                handleVendorIngress(request, result);
                return;
            case 14:
                handleScanHistory(request, result);
                return;
            default: {
                // Vendor mode read and write delegate to the store. A ValidationException's
                // message becomes the error code; any other failure becomes vendor_mode_storage.
                VendorMode vendorMode = (VendorMode) target;
                List actions = CollectionUtils.listOf(new String[]{"read", "write"});
                String action = (String) request.method;
                if (!actions.contains(action)) {
                    result.notImplemented();
                } else {
                    try {
                        result.success(((PublicLinksHandler) vendorMode.store).handle(request.arguments, action));
                    } catch (ValidationException e) {
                        result.error(e.message, "Vendor Mode could not be saved for this account. Open it again.", null);
                    } catch (Exception e) {
                        result.error("vendor_mode_storage", "Vendor Mode could not be saved. Try again.", null);
                    }
                }
                return;
            }
        }
    }

    /**
     * Rethrows any Throwable without declaring it: the cast to E is unchecked and erased, so the
     * original object is thrown as is and the compiler sees no checked exception. The
     * RuntimeException return type lets callers write throw sneakyThrow(...), which tells the
     * compiler control stops there; nothing is ever returned.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
