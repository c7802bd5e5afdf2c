/*
 * Answers calls on one method channel. Journal and preference calls are handled inline against
 * their stores, while sign-in calls run through a shared AuthFlowRegistry and at most one pending
 * Google flow and one pending Apple flow. A repeated begin call with the same attempt joins the
 * pending flow's waiter list, and every waiter is answered once, on success or through
 * cancellation. Slow work goes to two executors: a single-thread one for ordered session writes
 * and bootstraps, and a two-thread pool for config refreshes and Apple requests. Every reply that
 * carries state uses snapshot(), and dispose() must run once at teardown to unregister listeners
 * and stop both executors.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import com.galmedex.bulkbuildr_mobile.MainActivity;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SharedAuthHost implements MethodCallHandler {
    /**
     * Reported to the caller as auth.mode in every snapshot.
     */
    private static final String MODE = "shared";
    /**
     * attemptId rejects longer ids: 128 characters pass, 129 fail with auth_failed.
     */
    private static final int MAX_ATTEMPT_ID_LENGTH = 128;
    /**
     * Whitelist for sendError. Any code not listed here is sent as auth_failed, so internal codes
     * never reach the caller.
     */
    private static final String[] ERROR_CODES = {
            "auth_cancelled",
            "auth_in_progress",
            "auth_unavailable",
            "auth_storage",
            "auth_stale",
            "auth_failed",
    };

    public final Activity activity;
    public final AppleAuthClient host;
    public final MethodChannel channel;
    public final AuthAvailability availability;
    public final SessionObserver sessionObserver;
    public final CollectionPreferences collectionPrefs;
    public final LazyValue journalStore;
    public final SearchPreferences catalogPrefs;
    public final DiscoveryPreferences discoveryPrefs;
    public final AuthFlowRegistry sessionStore;
    public final LazyValue keyStore;
    public final LazyValue googleAuth;
    public final ExecutorService serialExecutor;
    public final ExecutorService ioExecutor;
    public final Handler mainHandler;
    public final Executor mainExecutor;
    public final ArtistHighlightSettings catalogSync;

    /**
     * The pending Google attempt, its waiting callbacks and any cached result. It is null when no
     * Google sign-in is pending.
     */
    public CameraSession googleFlow;
    /**
     * The pending Apple attempt, with its nonce, waiters, stage, timeout task and hub.
     */
    public PruningQueue appleFlow;
    /**
     * Its get() is invoked each time the cached session is replaced or cleared.
     */
    public MainActivityStateSupplier pendingRequest;
    /**
     * Cached copy of the session, compared against sessionStore.current() in currentUserId, and
     * the value whose expiry expireSession checks.
     */
    public UserSession currentSession;

    /**
     * Volatile so that tasks running on the executors see dispose() without holding a lock.
     */
    public volatile boolean closed;
    /**
     * Once set, later scheduleRefresh calls do nothing until it is cleared again.
     */
    public boolean refreshQueued;

    // The activity is in the foreground (MainActivity sets it on resume and clears it on pause): both
    // sign-ins start a new flow only then, while a pending one may still be joined.
    public boolean googleEnabled;
    public boolean appleEnabled;

    public SharedAuthHost(MainActivity activity, EditTransaction messenger) {
        this.activity = activity;
        this.host = new AppleAuthClient();
        this.channel = new MethodChannel(messenger, "bulkbuildr/shared_host");
        this.availability = AvailabilityProbe.probe(activity.getApplicationContext());
        this.sessionObserver = new SessionObserver(Objects.requireNonNull(activity.getApplicationContext()),
                new ChangeCallback(this, 1));
        this.collectionPrefs = new CollectionPreferences(Objects.requireNonNull(activity.getApplicationContext()),
                new ChangeCallback(this, 2));
        // The journal, key and Google credential objects are wrapped in LazyValue and built only
        // on first getValue().
        this.journalStore = new LazyValue(new HostSupplier(this, 3));
        this.catalogPrefs = new SearchPreferences(Objects.requireNonNull(activity.getApplicationContext()),
                new ChangeCallback(this, 3));
        this.discoveryPrefs = new DiscoveryPreferences(Objects.requireNonNull(activity.getApplicationContext()),
                new ChangeCallback(this, 0));
        this.sessionStore = new AuthFlowRegistry();
        this.keyStore = new LazyValue(new HostSupplier(this, 0));
        this.googleAuth = new LazyValue(new HostSupplier(this, 1));
        this.serialExecutor = Executors.newSingleThreadExecutor();
        this.ioExecutor = Executors.newFixedThreadPool(2);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.mainExecutor = activity.getMainExecutor();
        this.catalogSync = new ArtistHighlightSettings(Objects.requireNonNull(activity.getApplicationContext()),
                messenger,
                new HostSupplier(this, 2));
        // Construction stops unless the application id is one of the two allowed ids. The throw
        // null after fail makes sure the constructor never reaches handler registration.
        if (!List.of("com.example.bulkbuildr", "com.example.bulkbuildr.preview")
                .contains(activity.getApplicationContext().getPackageName())) {
            Requirements.fail("Failed requirement.");
            throw null;
        }
        // Registered last, so no call can arrive before every field is set.
        channel.setMethodCallHandler(this);
    }

    public final void scheduleRefresh() {
        // Only one refresh is queued at a time, and only while open and with Apple sign-in
        // available.
        if (closed || refreshQueued || !availability.appleAvailable) {
            return;
        }
        refreshQueued = true;
        ioExecutor.execute(new ConfigFetchTask(this, 0));
    }

    public final void dispose() {
        if (closed) {
            return;
        }
        // Flows are aborted and their waiters answered before closed is set and before the
        // executors stop, because cancelAppleFlow still queues a cleanup task when the pool is
        // running.
        sessionStore.abort(null);
        cancelGoogleFlow(null, "auth_cancelled");
        cancelAppleFlow(null, "auth_cancelled");
        closed = true;
        SessionObserver observer = sessionObserver;
        // Each listener is removed only if it was registered, so a second teardown path cannot
        // unregister twice.
        if (observer.registered) {
            ((SharedPreferences) observer.preferences)
                    .unregisterOnSharedPreferenceChangeListener((PreferenceCallback) observer.preferenceListener);
            ((Context) observer.context).unregisterReceiver((SystemChangeReceiver) observer.receiver);
            observer.registered = false;
        }
        CollectionPreferences collection = collectionPrefs;
        if (collection.registered) {
            ((SharedPreferences) collection.preferences)
                    .unregisterOnSharedPreferenceChangeListener((PreferenceCallback) collection.preferenceListener);
            collection.registered = false;
        }
        SearchPreferences catalog = catalogPrefs;
        if (catalog.initialized) {
            catalog.preferences.unregisterOnSharedPreferenceChangeListener(catalog.changeListener);
            catalog.initialized = false;
        }
        // Set whether or not a listener was registered, so these stores reject later updates
        // either way.
        catalog.locked = true;
        DiscoveryPreferences discovery = discoveryPrefs;
        if (discovery.initialized) {
            discovery.preferences.unregisterOnSharedPreferenceChangeListener(discovery.preferenceListener);
            discovery.initialized = false;
        }
        discovery.closed = true;
        ArtistHighlightSettings sync = catalogSync;
        sync.initialized = true;
        sync.cloudStore.setMethodCallHandler(null);
        // Detaching both handlers stops new calls, and shutdown() lets tasks already queued finish
        // but accepts no new ones.
        channel.setMethodCallHandler(null);
        serialExecutor.shutdown();
        ioExecutor.shutdown();
    }

    @Override
    public final void invoke(ErrorReporter call, Callback callback) {
        // After dispose every call, journal and preference calls included, gets auth_unavailable.
        if (closed) {
            sendError(callback, "auth_unavailable");
            return;
        }
        if (((String) call.method).equals("readCatalogAdditionJournal")
                || ((String) call.method).equals("writeCatalogAdditionJournal")) {
            // An exception thrown anywhere in either journal branch becomes
            // catalog_addition_storage, so no details of the storage failure reach the caller.
            try {
                if (((String) call.method).equals("readCatalogAdditionJournal")) {
                    CatalogJournalStore store = (CatalogJournalStore) journalStore.getValue();
                    String journal;
                    // The read takes no arguments. A missing key reads as the empty list "[]", and
                    // a stored string is passed to entryCount for its check and then returned
                    // unchanged.
                    if (call.arguments == null) {
                        Object stored = store.preferences.getAll().get("BulkBuildr.shared.catalogAdditionJournal.v1");
                        if (stored == null) {
                            journal = "[]";
                        } else {
                            journal = stored instanceof String text ? text : null;
                            if (journal != null) {
                                CatalogJournalStore.entryCount(journal);
                            } else {
                                StateChecks.fail("Invalid stored journal");
                                journal = null;
                            }
                        }
                    } else {
                        Requirements.fail("Failed requirement.");
                        journal = null;
                    }
                    callback.success(journal);
                } else {
                    CatalogJournalStore store = (CatalogJournalStore) journalStore.getValue();
                    Object arguments = call.arguments;
                    String journal = arguments instanceof String text ? text : null;
                    if (journal != null) {
                        // A journal with zero entries removes the key instead of storing it, so
                        // the next read returns "[]" from the missing-key branch.
                        int entries = CatalogJournalStore.entryCount(journal);
                        SharedPreferences.Editor editor = store.preferences.edit();
                        if (entries == 0) {
                            editor.remove("BulkBuildr.shared.catalogAdditionJournal.v1");
                        } else {
                            editor.putString("BulkBuildr.shared.catalogAdditionJournal.v1", journal);
                        }
                        // commit() writes synchronously and returns false on failure, so success
                        // is replied only after the journal is on disk.
                        if (!editor.commit()) {
                            StateChecks.fail("Journal persistence failed");
                        }
                    } else {
                        Requirements.fail("Invalid journal");
                    }
                    callback.success(null);
                }
            } catch (Exception ignored) {
                callback.error("catalog_addition_storage", "Pending additions could not be stored.", null);
            }
            return;
        }
        // All four preference setters follow one pattern: a null result from the store means the
        // input was rejected and gives *_invalid, and an exception gives *_failed.
        if (((String) call.method).equals("setAppearance")) {
            try {
                Object result = sessionObserver.updateAppearance(call.arguments);
                if (result == null) {
                    callback.error("appearance_invalid", "Appearance settings could not be saved.", null);
                } else {
                    callback.success(result);
                }
            } catch (Exception ignored) {
                callback.error("appearance_failed", "Appearance settings could not be saved.", null);
            }
            return;
        }
        if (((String) call.method).equals("setCollectionPreferences")) {
            try {
                Object result = collectionPrefs.updateCollection(call.arguments);
                if (result == null) {
                    callback.error("collection_preferences_invalid", "Collection sort could not be saved.", null);
                } else {
                    callback.success(result);
                }
            } catch (Exception ignored) {
                callback.error("collection_preferences_failed", "Collection sort could not be saved.", null);
            }
            return;
        }
        if (((String) call.method).equals("setCatalogPreferences")) {
            try {
                Object result = catalogPrefs.putSetting(call.arguments);
                if (result == null) {
                    callback.error("catalog_preferences_invalid", "Catalog preferences could not be saved.", null);
                } else {
                    callback.success(result);
                }
            } catch (Exception ignored) {
                callback.error("catalog_preferences_failed", "Catalog preferences could not be saved.", null);
            }
            return;
        }
        if (((String) call.method).equals("setDiscoveryPreferences")) {
            try {
                Object result = discoveryPrefs.updatePreferences(call.arguments);
                if (result == null) {
                    callback.error("discovery_preferences_invalid", "Discovery preferences could not be saved.", null);
                } else {
                    callback.success(result);
                }
            } catch (Exception ignored) {
                callback.error("discovery_preferences_failed", "Discovery preferences could not be saved.", null);
            }
            return;
        }

        try {
            // Runs before every sign-in call, so an expired session is cleared and announced
            // before any handler reads it.
            expireSession();
            switch ((String) call.method) {
                case "bootstrap" -> bootstrap(callback);
                // Arguments that are missing or are not a map throw auth_failed before beginGoogle
                // runs.
                case "beginGoogleSignIn" -> beginGoogle((Map<?, ?>) Optional.ofNullable(call.arguments)
                        .filter(Map.class::isInstance).map(Map.class::cast)
                        .orElseThrow(() -> new AuthFlowException("auth_failed")), callback);
                case "finishGoogleLink" -> {
                    String id = attemptId(call.arguments);
                    sessionStore.finish(id);
                    // googleFlow is cleared only when its id matches the finished one, so
                    // finishing an older attempt leaves a newer flow pending.
                    if (googleFlow != null && ((AuthFlow) googleFlow.flow).flowId.equals(id)) {
                        googleFlow = null;
                    }
                    callback.success(snapshot());
                }
                case "commitSession" -> commitSession((Map<?, ?>) Optional.ofNullable(call.arguments)
                        .filter(Map.class::isInstance).map(Map.class::cast)
                        .orElseThrow(() -> new AuthFlowException("auth_failed")), callback);
                case "cancelSignIn" -> {
                    String id = attemptId(call.arguments);
                    // Scoped to one attempt id: each cancel call returns early when the pending
                    // flow has a different id.
                    sessionStore.abort(id);
                    cancelGoogleFlow(id, "auth_cancelled");
                    cancelAppleFlow(id, "auth_cancelled");
                    callback.success(null);
                }
                case "appleSignIn" -> beginApple((Map<?, ?>) Optional.ofNullable(call.arguments)
                        .filter(Map.class::isInstance).map(Map.class::cast)
                        .orElseThrow(() -> new AuthFlowException("auth_failed")), callback);
                case "signOut" -> signOut(callback);
                default -> callback.notImplemented();
            }
        } catch (AuthFlowException e) {
            sendError(callback, e.code);
        } catch (Exception ignored) {
            sendError(callback, "auth_failed");
        }
    }

    public final void bootstrap(Callback callback) {
        // A refresh is requested on every bootstrap, and scheduleRefresh itself drops duplicates.
        scheduleRefresh();
        AuthFlowRegistry store = sessionStore;
        Long transaction;
        // The committed flag and generation are read together under the store's lock, so the
        // generation handed on belongs to that same uncommitted state.
        synchronized (store) {
            transaction = store.committed ? null : store.generation;
        }
        if (transaction != null) {
            // While a write is uncommitted, the reply is deferred to the serial executor, behind
            // the writes already queued.
            serialExecutor.execute(new DispatchTask(6, this, transaction, callback));
            return;
        }
        // Only a committed store reaches this point, so the cached session is refreshed from it
        // before the snapshot is built.
        currentSession = store.current();
        if (pendingRequest != null) {
            pendingRequest.get();
        }
        callback.success(snapshot());
    }

    public final void beginGoogle(Map<?, ?> attributes, Callback callback) throws AuthFlowException {
        if (!availability.googleAvailable || activity.isFinishing() || activity.isDestroyed()) {
            throw new AuthFlowException("auth_unavailable");
        }
        CameraSession current = googleFlow;
        // A pending flow the registry no longer considers active is failed with auth_stale before
        // the new request is checked, so it cannot block a new attempt.
        if (current != null) {
            AuthFlow currentFlow = (AuthFlow) current.flow;
            if (!sessionStore.isActive(currentFlow)) {
                cancelGoogleFlow(currentFlow.flowId, "auth_stale");
            }
        }
        // Outside the foreground a new flow is refused, but a call can still join a pending one.
        if (!googleEnabled && googleFlow == null) {
            throw new AuthFlowException("auth_unavailable");
        }
        String id = attemptId(attributes);
        Object intent = attributes.get("intent");
        AuthIntent authIntent;
        if (Objects.equals(intent, "login")) {
            authIntent = AuthIntent.LOGIN;
        } else if (Objects.equals(intent, "link")) {
            authIntent = AuthIntent.LINK;
        } else {
            throw new AuthFlowException("auth_failed");
        }
        // The same attempt id returns the same flow object, which the identity check below relies
        // on. A different flow while one is pending means a second, concurrent sign-in.
        AuthFlow flow = sessionStore.start(id, authIntent, AuthProvider.GOOGLE);
        CameraSession existing = googleFlow;
        if (existing != null) {
            if ((AuthFlow) existing.flow != flow) {
                throw new AuthFlowException("auth_in_progress");
            }
            Map result = (Map) existing.result;
            // A flow that has already produced a result answers a late joiner at once. Otherwise
            // the callback waits with the others.
            if (result != null) {
                callback.success(result);
                return;
            }
            ((ArrayList) existing.waiters).add(callback);
            return;
        }
        // 32 random bytes give a 43-character URL-safe nonce, because 32 × 4 / 3 rounds up to 43
        // and padding is dropped.
        byte[] value = new byte[32];
        new SecureRandom().nextBytes(value);
        String nonce = Base64.getUrlEncoder().withoutPadding().encodeToString(value);
        CameraSession session = new CameraSession();
        session.flow = flow;
        session.waiters = new ArrayList<>();
        ((ArrayList) session.waiters).add(callback);
        // The session is published before getCredential so that its callback and cancelGoogleFlow
        // can find it by id.
        googleFlow = session;
        try {
            session.cancelHandle = ((CredentialManagerClient) googleAuth.getValue()).getCredential(nonce,
                    new CredentialCallback(this, session, flow, id, nonce));
        } catch (Exception ignored) {
            // If the credential request cannot start, the attempt is aborted and every waiter,
            // including this caller, gets auth_unavailable.
            sessionStore.abort(id);
            cancelGoogleFlow(id, "auth_unavailable");
        }
    }

    public final void commitSession(Map<?, ?> attributes, Callback callback) throws AuthFlowException {
        String id = attemptId(attributes);
        // Only a login attempt known to the registry can be committed, and the lookup comes before
        // the session map is parsed.
        AuthFlow attempt = AuthFlowRegistry.resolveFlow(sessionStore, id, AuthIntent.LOGIN);
        Object value = attributes.get("session");
        Map<?, ?> session = Optional.ofNullable(value)
                .filter(Map.class::isInstance).map(Map.class::cast)
                .orElseThrow(() -> new AuthFlowException("auth_failed"));
        Set sessionKeys = UserSession.SESSION_KEYS;
        // Parsed with the current instant and the provider "google". The write and the reply then
        // happen on the serial executor, ordered after earlier writes.
        UserSession parsed = UserSessionFactory.fromAuthResult(session, Instant.now(), "google");
        serialExecutor.execute(new TaskRunnable2(this, attempt, parsed, new SessionCallback(this, attempt, callback, id),
                1));
    }

    public final void beginApple(Map<?, ?> attributes, Callback callback) throws AuthFlowException {
        // Apple sign-in requires availability, foreground state, a live activity and the login
        // intent. Link is not accepted.
        if (!availability.appleAvailable
                || !appleEnabled
                || activity.isFinishing() || activity.isDestroyed()
                || !Objects.equals(attributes.get("intent"), "login")) {
            throw new AuthFlowException("auth_unavailable");
        }
        String id = attemptId(attributes);
        if (!googleEnabled && appleFlow == null) {
            throw new AuthFlowException("auth_unavailable");
        }
        AuthFlow flow = sessionStore.start(id, AuthIntent.LOGIN, AuthProvider.APPLE);
        PruningQueue existing = appleFlow;
        // Unlike the Google flow, no result is cached here, so a joiner always waits for the
        // running request.
        if (existing != null) {
            if ((AuthFlow) existing.flow != flow) {
                throw new AuthFlowException("auth_in_progress");
            }
            ((ArrayList) existing.waiters).add(callback);
            return;
        }
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        byte[] value = new byte[32];
        new SecureRandom().nextBytes(value);
        String nonce = encoder.encodeToString(value);
        PruningQueue request = new PruningQueue();
        request.flow = flow;
        request.nonce = nonce;
        request.waiters = new ArrayList<>();
        // Starts in STARTING. The task on the I/O pool carries the request, flow and id.
        request.stage = PurchaseStage.STARTING;
        ((ArrayList) request.waiters).add(callback);
        appleFlow = request;
        ioExecutor.execute(new TaskRunnable2(this, request, flow, id, 3));
    }

    public final void cancelAppleFlow(String id, String errorCode) {
        PruningQueue flow = appleFlow;
        if (flow == null) {
            return;
        }
        ArrayList waiters = (ArrayList) flow.waiters;
        String flowId = ((AuthFlow) flow.flow).flowId;
        // A null id cancels whatever flow is pending, while a given id cancels only the matching
        // one.
        if (id != null && !flowId.equals(id)) {
            return;
        }
        appleFlow = null;
        // This method aborts the attempt in the registry itself, so callers such as dispose do not
        // need to.
        sessionStore.abort(flowId);
        DispatchTask timeout = (DispatchTask) flow.timeoutTask;
        if (timeout != null) {
            mainHandler.removeCallbacks(timeout);
        }
        MethodChannel hub = (MethodChannel) flow.hub;
        if (hub != null) {
            String nonce = (String) flow.nonce;
            // Cleanup for an already-created hub is queued only while the pool still accepts work.
            // dispose relies on cancelling before shutdown.
            if (!ioExecutor.isShutdown()) {
                ioExecutor.execute(new DispatchTask(3, this, hub, nonce));
            }
        }
        // The waiters are copied and cleared before any error is sent, so a callback that
        // re-enters cannot be answered twice.
        List pending = SetConversions.toList(waiters);
        waiters.clear();
        for (Callback waiter : (List<Callback>) pending) {
            sendError(waiter, errorCode);
        }
    }

    public final void cancelGoogleFlow(String id, String errorCode) {
        CameraSession flow = googleFlow;
        if (flow == null) {
            return;
        }
        ArrayList waiters = (ArrayList) flow.waiters;
        if (id != null && !((AuthFlow) flow.flow).flowId.equals(id)) {
            return;
        }
        googleFlow = null;
        List pending = SetConversions.toList(waiters);
        waiters.clear();
        // The cached result is dropped so that no later join can read it after the cancel.
        flow.result = null;
        try {
            // A failing cancel is ignored so that every waiter still receives the error below.
            BridgeHandler handle = (BridgeHandler) flow.cancelHandle;
            if (handle != null) {
                ((CancellationSignal) handle.target).cancel();
            }
        } catch (Exception ignored) {
        }
        for (Callback waiter : (List<Callback>) pending) {
            sendError(waiter, errorCode);
        }
    }

    public final void signOut(Callback callback) {
        // The store and the cache are cleared first, so the cancelled flows and the sign-out task
        // both see no session. The sign-out task on the serial executor sends the reply.
        sessionStore.clear();
        currentSession = null;
        if (pendingRequest != null) {
            pendingRequest.get();
        }
        cancelGoogleFlow(null, "auth_cancelled");
        cancelAppleFlow(null, "auth_cancelled");
        serialExecutor.execute(new SignOutTask(this, callback, 0));
    }

    public final void expireSession() {
        // An expiry equal to the current instant counts as expired, because isAfter is false.
        if (!closed && currentSession != null && !currentSession.expiresAt.isAfter(Instant.now())) {
            sessionStore.clear();
            currentSession = null;
            if (pendingRequest != null) {
                pendingRequest.get();
            }
            cancelGoogleFlow(null, "auth_stale");
            cancelAppleFlow(null, "auth_stale");
            // Other listeners learn of the expiry from a snapshot whose session is null, since the
            // store was cleared above.
            channel.invokeMethod("sessionChanged", snapshot(), null);
            serialExecutor.execute(new ConfigFetchTask(this, 1));
        }
    }

    public final Map<String, Object> snapshot() {
        KeyValuePair apiOrigin = new KeyValuePair("api_origin", "https://api.example");
        // The session entry is null when signed out. Otherwise it is a copy of the session fields
        // plus display_currency, so the session object is not modified.
        UserSession session = sessionStore.current();
        LinkedHashMap sessionMap;
        if (session == null) {
            sessionMap = null;
        } else {
            SessionFields fields = session.toMap();
            sessionMap = new LinkedHashMap(fields);
            sessionMap.put("display_currency", displayCurrency());
        }
        KeyValuePair sessionEntry = new KeyValuePair("session", sessionMap);
        KeyValuePair googleEntry = new KeyValuePair("google_available", availability.googleAvailable);
        // Apple is reported only when it is supported and the activity is in the foreground.
        // Google is reported from device support alone.
        boolean appleAvailable = availability.appleAvailable && appleEnabled;
        Map auth = MapsKt.mapOf(new KeyValuePair[]{
                googleEntry,
                new KeyValuePair("apple_available", appleAvailable),
                new KeyValuePair("mode", MODE)});
        Map appearance = ((AppearanceSettings) ((StateHolder) sessionObserver.appearanceState).value).toMap();
        Map collection = Collections.singletonMap("sort",
                ((CollectionState) collectionPrefs.state).sortOrder.value);
        Map catalog = MapsKt.copyOrSingleton(catalogPrefs.cache);
        Map discovery = MapsKt.copyOrSingleton(discoveryPrefs.cache);
        return MapsKt.mapOf(new KeyValuePair[]{
                apiOrigin,
                sessionEntry,
                new KeyValuePair("auth", auth),
                new KeyValuePair("appearance", appearance),
                new KeyValuePair("collection_preferences", collection),
                new KeyValuePair("catalog_preferences", catalog),
                new KeyValuePair("discovery_preferences", discovery)});
    }

    public final String displayCurrency() {
        UserSession session = sessionStore.current();
        if (session == null) {
            // With no session the currency is the empty string.
            return "";
        }
        String currency = session.currency;
        // Uses the short signature without the currency. signatureFor(true) itself calls
        // displayCurrency, so asking for true here would recurse without end.
        CurrencyRequest signatureState = signatureFor(false);
        if (signatureState == null) {
            return currency;
        }
        // With a signature, the stored preference for that signature is looked up, and the session
        // currency is passed along with it.
        return new CurrencyPreferenceStore(
                Objects.requireNonNull(activity.getApplicationContext())).getCurrency(
                signatureState, currency);
    }

    // SHA-256 over the session's user id, tenant and expiry, optionally followed by the display currency.
    public final CurrencyRequest signatureFor(boolean create) {
        try {
            UserSession session = sessionStore.current();
            if (session != null) {
                String userId = session.userId;
                // A signature is produced only when the registry's user matches the live,
                // unexpired cached session reported by currentUserId.
                if (Objects.equals(currentUserId(), userId)) {
                    // The hash input is the user id, then session.token, then the expiry as an
                    // ISO-8601 instant.
                    String[] parts = new String[3];
                    parts[0] = userId;
                    parts[1] = session.token;
                    parts[2] = session.expiresAt.toString();
                    byte[] input = SetConversions.joinToString(
                            SetConversions.plus(ListUtils.listOf(parts),
                                    create ? ListUtils.listOf(displayCurrency()) : EmptyItems.INSTANCE),
                            "", null, null, new JoinTransform(1), 30).getBytes(Charsets.DEFAULT);
                    byte[] hash = MessageDigest.getInstance("SHA-256").digest(input);
                    String signature = ListUtils.joinToString(hash, "", new JoinTransform(2), 30);
                    return new CurrencyRequest(userId, signature);
                }
            }
            return null;
        } catch (Throwable thrown) {
            // Rethrows checked exceptions from MessageDigest unchanged, without wrapping them or
            // declaring them.
            throw sneakyThrow(thrown);
        }
    }

    public final String currentUserId() {
        UserSession session = sessionStore.current();
        // Returns null once closed, with no cached session, or once the cached session has
        // expired.
        if (closed || currentSession == null || !currentSession.expiresAt.isAfter(Instant.now())) {
            return null;
        }
        // The id is returned only when the registry's current user and the cached user agree, and
        // the registry has a session.
        return Objects.equals(session == null ? null : session.userId,
                currentSession == null ? null : currentSession.userId) && session != null
                        ? session.userId
                        : null;
    }

    public static String attemptId(Object arguments) throws AuthFlowException {
        // A non-map argument, a missing key or a non-string value all fail the same way as a blank
        // or over-long id.
        Object value = arguments instanceof Map<?, ?> map ? map.get("attempt_id") : null;
        String id = value instanceof String text ? text : null;
        if (id == null || PathUtils.isBlank(id) || id.length() > MAX_ATTEMPT_ID_LENGTH) {
            throw new AuthFlowException("auth_failed");
        }
        return id;
    }

    public static void sendError(Callback callback, String code) {
        // Null and unknown codes become auth_failed, and auth_failed uses the default message.
        code = Optional.ofNullable(code)
                .filter(Set.of(ERROR_CODES)::contains)
                .orElse("auth_failed");
        String message = switch (code) {
            case "auth_cancelled" -> "Sign-in was cancelled.";
            case "auth_in_progress" -> "Sign-in is already in progress.";
            case "auth_unavailable" -> "Sign-in is unavailable in this build or on this device.";
            case "auth_storage" -> "The account could not be securely saved.";
            case "auth_stale" -> "The account changed. Start sign-in again.";
            default -> "Sign-in could not finish. Try again.";
        };
        callback.error(code, message, null);
    }

    public static String authErrorCode(Exception error) {
        AuthException authError = error instanceof AuthException value ? value : null;
        // Only auth_cancelled, auth_stale and auth_unavailable pass through. auth_in_progress or
        // auth_storage from an AuthException still become auth_failed.
        if (authError != null && authError.code != null
                && Set.of("auth_cancelled", "auth_stale", "auth_unavailable").contains(authError.code)) {
            return authError.code;
        }
        return "auth_failed";
    }

    public final KeyMaterial keys() {
        // Built by HostSupplier 0 on first use, then reused.
        return (KeyMaterial) keyStore.getValue();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
