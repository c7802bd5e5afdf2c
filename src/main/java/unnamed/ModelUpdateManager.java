/*
 * Handles scanner model updates for the other side of a method channel. It fetches a release
 * manifest, decides whether that manifest offers newer detectors than the installed or bundled
 * models, and reports the state as a map. checkForUpdate downloads and parses the manifest and
 * hands it to selectUpdate, which compares it with the manifest held by the model store's current
 * lease. getStatus merges the pending, installed and bundled state. Every request goes through
 * openConnection, which records the live connection so close can cut it off. After close, no new
 * connection is opened.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jdk7.AutoCloseableKt;

public final class ModelUpdateManager implements AutoCloseable {
    public static final ScannerModelUtils HELPER;
    public static volatile ModelStore sharedCache;
    /**
     * Set by openConnection and cleared when checkForUpdate finishes. close reads it to disconnect
     * a request still running on another thread.
     */
    public volatile HttpURLConnection activeConnection;
    public final MethodChannel bridgeStore;
    /**
     * Model store for this context. selectUpdate and getStatus take short leases on it to read the
     * installed manifest.
     */
    public final ModelStore cacheManager;
    /**
     * Whether status has already been set up from the cached manifest or a live check. getStatus
     * reads the cache only while this is false.
     */
    public boolean checked;
    public volatile boolean closed;
    public final Context context;
    public final ExecutorService executor;
    public volatile boolean installing;
    public final LazyValue interactionStore;
    public final Handler mainHandler;
    /**
     * Release from selectUpdate that is newer than what is installed, or null. getStatus clears it
     * once the installed manifest carries the same id.
     */
    public ModelManifest pendingManifest;
    public volatile boolean restartRequired;
    /**
     * Random for each manager. close passes it to cancelInstall so only the install tied to this
     * session is cancelled.
     */
    public final String sessionId;
    public volatile String statusMessage;
    public volatile boolean unavailable;

    static {
        HELPER = new ScannerModelUtils(6);
    }

    public ModelUpdateManager(Context context, EditTransaction transaction) {
        super();
        // Keeps only the application context, which lives as long as the process.
        this.context = context.getApplicationContext();
        this.mainHandler = new Handler(Looper.getMainLooper());
        // One worker thread, so submitted tasks run one at a time in submission order.
        this.executor = Executors.newSingleThreadExecutor();
        this.bridgeStore = new MethodChannel(transaction, "bulkbuildr/model_updates");
        this.cacheManager = ModelUpdateManager.HELPER.getModelGenerationStore(this.context);
        this.sessionId = UUID.randomUUID().toString();
        // The checked-manifest cache is built on its first get, not here.
        this.interactionStore = new LazyValue(new CatalogCacheFactory(this, 0));
        this.statusMessage = "Check for a verified scanner model update.";
        // Registered last, so a call arriving on the channel finds every field already set.
        this.bridgeStore.setMethodCallHandler(new BridgeHandler(8, this));
    }

    public final String getAppVersion() {
        try {
            Context appContext = this.context;
            // Flags 0 asks for no extra package details. Only versionName is read, and it is
            // passed to manifest parsing.
            String versionName = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
            if(versionName == null) {
                Checks.fail("App version unavailable");
                return null;
            }

            return versionName;
        }
        catch(Throwable e) {
            // A missing package raises a checked exception, which is rethrown here unchanged.
            throw sneakyThrow(e);
        }
    }

    public final HttpURLConnection openConnection(String url) throws IOException, URISyntaxException {
        // The URL is validated before the closed check, so a bad URL fails even after close.
        ScannerModelUtils.validateModelUrl(url);
        if(this.closed) {
            Checks.fail("Check failed.");
            return null;
        }
        else {
            // A default cookie handler would let HttpURLConnection attach and store cookies, so
            // the transport refuses to run while one is installed.
            if(CookieHandler.getDefault() == null) {
                URLConnection urlConnection = new URI(url).toURL().openConnection();
                HttpURLConnection connection = (HttpURLConnection) urlConnection;
                // Redirects are not followed. A 3xx reply reaches callers as a non-200 code and
                // fails there.
                connection.setInstanceFollowRedirects(false);
                connection.setConnectTimeout(20000);
                connection.setReadTimeout(30000);
                connection.setUseCaches(false);
                // No caching and identity encoding mean each response comes fresh from the server.
                // The received bytes are then the file itself, not a compressed form, which
                // matters when sizes and digests are checked.
                connection.setRequestProperty("Cache-Control", "no-cache");
                connection.setRequestProperty("Accept-Encoding", "identity");
                // Recorded so close can disconnect it from another thread.
                this.activeConnection = connection;
                return connection;
            }

            Checks.fail("Model transport cannot share a cookie handler");
            return null;
        }
    }

    // Opens the download of one model file of a reviewed release; ModelStore.install reads it through,
    // checking its size and digest, and closes it.
    public final InputStream download(ModelEntry entry) throws IOException, URISyntaxException {
        HttpURLConnection connection = this.openConnection(entry.url);
        // Only 200 is accepted. The connection is dropped before the failure, so no socket is left
        // open.
        if (connection.getResponseCode() != 200) {
            connection.disconnect();
            throw new IllegalStateException("Check failed.");
        }

        return connection.getInputStream();
    }

    public final void checkForUpdate() {
        try {
            HttpURLConnection connection = this.openConnection("https://models.example/ingest/models/android-scanner-manifest.json");
            try {
                // A 404 means no release is published. The pending release and the cached manifest
                // file are dropped, status becomes unavailable, and the bundled models stay in
                // use.
                if(connection.getResponseCode() == 404) {
                    this.pendingManifest = null;
                    CheckedCatalogStore store = (CheckedCatalogStore) this.interactionStore.get();
                    // The file is checked and deleted under the store's monitor, so this does not
                    // interleave with other code that locks that store.
                    synchronized(store) {
                        if(store.checkedFile().exists()) {
                            store.checkedFile().delete();
                        }
                    }

                    this.checked = true;
                    this.unavailable = true;
                    this.statusMessage = "No compatible Android scanner release has been published. Bundled models remain available.";
                    return;
                }

                if(connection.getResponseCode() != 200) {
                    throw new IllegalStateException("Check failed.");
                }

                // Rejects a declared length over 262144 bytes (256 KiB) before reading. A missing
                // length reads as -1 and passes this check.
                if(connection.getContentLengthLong() > 262144L) {
                    throw new IllegalStateException("Check failed.");
                }

                byte[] manifestBytes;
                try(InputStream inputStream = connection.getInputStream()) {
                    manifestBytes = ScannerModelUtils.readStreamLimited(inputStream);
                }

                // Parsing and selection run before the bytes are cached. A manifest that fails
                // either step is never written, and the earlier cache stays.
                ModelManifest update = this.selectUpdate(ScannerModelUtils.parseModelManifest(manifestBytes, this.getAppVersion()));
                ((CheckedCatalogStore) this.interactionStore.get()).write(manifestBytes);
                this.checked = true;
                this.unavailable = false;
                this.pendingManifest = update;
                this.statusMessage = update == null ? "Installed scanner models are up to date." : "A verified scanner release is ready to download.";
            }
            finally {
                // Runs on every path, including the 404 return and failures, so no connection
                // outlives the check.
                connection.disconnect();
                this.activeConnection = null;
            }
        }
        catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void close() {
        // A repeated call does nothing.
        if(this.closed) {
            return;
        }

        // Set first, so openConnection refuses new requests while the rest of shutdown runs.
        this.closed = true;
        this.cacheManager.cancelInstall(this.sessionId);
        HttpURLConnection connection = this.activeConnection;
        if(connection != null) {
            connection.disconnect();
        }

        this.bridgeStore.setMethodCallHandler(null);
        // shutdown lets tasks already queued finish but accepts no new ones.
        this.executor.shutdown();
    }

    public final ModelManifest selectUpdate(ModelManifest manifest) {
        ModelStore store = this.cacheManager;
        // A null lease means no downloaded release is installed. The lease is closed right after
        // its manifest is read, on the error path too.
        ModelLease lease = store.acquire();
        ModelManifest installed;
        if(lease != null) {
            try {
                installed = lease.manifest;
            }
            catch(Throwable e) {
                AutoCloseableKt.closeFinally(lease, e);
                throw e;
            }
            AutoCloseableKt.closeFinally(lease, null);
        }
        else {
            installed = null;
        }

        // Without an installed release, compare against the bundled models.
        List installedModels;
        if(installed != null) {
            installedModels = installed.models;
        }
        else {
            AssetSpec border = ScannerModels.BORDER_MODEL;
            AssetSpec fields = ScannerModels.FIELDS_MODEL;
            installedModels = ListUtils.listOf(new ModelEntry[]{
                    new ModelEntry("border", "card-border-v4", border.sha256, border.bytes,
                            "https://models.example/ingest/models/android-scanner-manifest.json"),
                    new ModelEntry("fields", "card-fields-v2", fields.sha256, fields.bytes,
                            "https://models.example/ingest/models/android-scanner-manifest.json")});
        }

        boolean hasNewer = false;
        // Each manifest model must match exactly one current entry by name. A second match or no
        // match aborts, so a manifest cannot add a role.
        for(Object item : manifest.models) {
            ModelEntry candidate = (ModelEntry) item;
            ModelEntry current = null;
            boolean found = false;
            for(Object entry : installedModels) {
                if(((ModelEntry) entry).name.equals(candidate.name)) {
                    if(!found) {
                        current = (ModelEntry) entry;
                        found = true;
                        continue;
                    }

                    Require.argumentFailure("Collection contains more than one matching element.");
                    return null;
                }
            }

            if(!found) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }

            // Example: a candidate at 5 against a current 4 gives 1 and marks an upgrade. A
            // candidate at 3 against 4 gives -1 and fails.
            long difference = ScannerModelUtils.parseDetectorVersion(candidate) - ScannerModelUtils.parseDetectorVersion(current);
            if(difference < 0L) {
                Checks.fail("Model updates cannot silently downgrade a detector");
                return null;
            }

            // An unchanged version is accepted only with an identical digest and size.
            if(difference == 0L && (!Equality.areEqual(candidate.sha256, current.sha256) || candidate.size != current.size)) {
                Checks.fail("A published model version cannot change its bytes");
                return null;
            }

            if(difference > 0L) {
                hasNewer = true;
            }
        }

        // The manifest is returned only when some model is newer and its id differs from the
        // active review id, which is read under the store lock. Otherwise the result is null.
        if(hasNewer) {
            String reviewId = manifest.id;
            String currentReviewId;
            synchronized(store.lock) {
                currentReviewId = (String) store.readActiveSafely().first;
            }

            if(!Equality.areEqual(reviewId, currentReviewId)) {
                return manifest;
            }
        }

        return null;
    }

    public final Map getStatus() {
        try {
            if(!this.checked) {
                // Set before the cached read, so the cache is consulted at most once per manager,
                // even if that read or its parsing fails.
                this.checked = true;
                byte[] cached = ((CheckedCatalogStore) this.interactionStore.get()).read(new ChunkHandler(this, 1));
                // If the cached manifest still selects an update, status shows an available
                // release without any network call.
                if(cached != null && (this.pendingManifest = this.selectUpdate(ScannerModelUtils.parseModelManifest(cached, this.getAppVersion()))) != null) {
                    this.statusMessage = "A verified scanner release is ready to download.";
                }
            }

            ModelLease lease = this.cacheManager.acquire();
            ModelManifest installed;
            if(lease != null) {
                try {
                    installed = lease.manifest;
                }
                catch(Throwable e) {
                    AutoCloseableKt.closeFinally(lease, e);
                    throw e;
                }
                AutoCloseableKt.closeFinally(lease, null);
            }
            else {
                installed = null;
            }

            if(installed != null) {
                String reviewId = installed.id;
                ModelManifest pending = this.pendingManifest;
                // An installed id equal to the pending id means the pending release is now
                // installed. It takes effect in the next session, so a restart is flagged.
                if(Equality.areEqual(reviewId, pending == null ? null : pending.id)) {
                    this.pendingManifest = null;
                    this.restartRequired = true;
                    this.statusMessage = "Installed verified scanner models. Close and reopen the scanner to use them.";
                }
            }

            if(this.restartRequired) {
                // Waits until no other thread holds the store lock.
                synchronized(this.cacheManager.lock) {
                }
            }

            List installedModels = installed == null ? null : installed.models;
            KeyValuePair schemaPair = new KeyValuePair("schema_version", 1);
            KeyValuePair platformPair = new KeyValuePair("platform", "android");
            // Order of precedence: installing, then unavailable, then available when a release is
            // pending, otherwise current.
            String state = this.installing ? "installing" : (this.unavailable ? "unavailable" : (this.pendingManifest != null ? "available" : "current"));
            KeyValuePair statePair = new KeyValuePair("state", state);
            KeyValuePair statusPair = new KeyValuePair("status", this.statusMessage);
            KeyValuePair canCheckPair = new KeyValuePair("can_check", Boolean.TRUE);
            // Reset is offered only when a downloaded release is installed.
            KeyValuePair canResetPair = new KeyValuePair("can_reset", installed != null);
            KeyValuePair restartPair = new KeyValuePair("restart_required", this.restartRequired);
            KeyValuePair policyPair = new KeyValuePair("activation_policy", "next_session");
            KeyValuePair classifierPair = new KeyValuePair("classifier_enabled", Boolean.FALSE);
            Iterable roles = ListUtils.listOf(new String[]{"border", "fields"});
            ArrayList models = new ArrayList<>(CollectionUtils.sizeOrDefault(roles));
            for(String role : (Iterable<String>) roles) {
                ModelEntry downloaded;
                // When a downloaded release is installed, each role must appear in it exactly
                // once, or the whole status call fails.
                if(installedModels != null) {
                    Object match = null;
                    boolean found = false;
                    for(Object entry : installedModels) {
                        if(((ModelEntry) entry).name.equals(role)) {
                            if(!found) {
                                match = entry;
                                found = true;
                                continue;
                            }

                            Require.argumentFailure("Collection contains more than one matching element.");
                            return null;
                        }
                    }

                    if(!found) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }

                    downloaded = (ModelEntry) match;
                }
                else {
                    downloaded = null;
                }

                AssetSpec bundled = Equality.areEqual(role, "border") ? ScannerModels.BORDER_MODEL : ScannerModels.FIELDS_MODEL;
                // The bundled copy only counts when its asset passes verification.
                boolean bundledAvailable = false;
                // The bundled asset is verified only when no downloaded model covers the role. Any
                // failure, including a missing asset, marks it unavailable.
                if(downloaded == null) {
                    try(InputStream stream = this.context.getAssets().open(bundled.asset)) {
                        ModelChecks.verify(stream, bundled.bytes, bundled.sha256);
                        bundledAvailable = true;
                    }
                    catch(Exception e) {
                        bundledAvailable = false;
                    }
                }

                KeyValuePair rolePair = new KeyValuePair("role", role);
                // The version comes from the downloaded entry, else a fixed bundled label, else
                // Unavailable.
                String version = downloaded != null ? downloaded.version
                        : (!bundledAvailable ? "Unavailable"
                        : (Equality.areEqual(role, "border") ? "card-border-v4-litert-f32-2c0d39bb" : "card-fields-v2-litert-f32-125b5e8a"));
                KeyValuePair versionPair = new KeyValuePair("version", version);
                String source = downloaded != null ? "downloaded" : (bundledAvailable ? "bundled" : "unavailable");
                models.add(MapsKt.mapOf(rolePair, versionPair, new KeyValuePair("source", source)));
            }

            KeyValuePair modelsPair = new KeyValuePair("models", models);
            ModelManifest pending = this.pendingManifest;
            Map available;
            if(pending != null) {
                KeyValuePair reviewPair = new KeyValuePair("review_id", pending.id);
                KeyValuePair versionPair = new KeyValuePair("version", SetConversions.joinToString((Iterable) pending.models, " / ", null, null, new HexDigitMapper(4), 30));
                // Example: entries of 1000 and 2500 bytes give size_bytes 3500.
                long totalBytes = 0L;
                for(ModelEntry entry : (List<ModelEntry>) pending.models) {
                    totalBytes += entry.size;
                }
                KeyValuePair[] availablePairs = new KeyValuePair[4];
                availablePairs[0] = reviewPair;
                availablePairs[1] = versionPair;
                availablePairs[2] = new KeyValuePair("size_bytes", totalBytes);
                availablePairs[3] = new KeyValuePair("notes", "Verified border and field detectors. Card classification remains disabled.");
                available = MapsKt.mapOf(availablePairs);
            }
            else {
                available = null;
            }

            // Eleven keys in a fixed order. available is null when nothing is pending.
            KeyValuePair[] pairs = new KeyValuePair[11];
            pairs[0] = schemaPair;
            pairs[1] = platformPair;
            pairs[2] = statePair;
            pairs[3] = statusPair;
            pairs[4] = canCheckPair;
            pairs[5] = canResetPair;
            pairs[6] = restartPair;
            pairs[7] = policyPair;
            pairs[8] = classifierPair;
            pairs[9] = modelsPair;
            pairs[10] = new KeyValuePair("available", available);
            return MapsKt.mapOf(pairs);
        }
        catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
