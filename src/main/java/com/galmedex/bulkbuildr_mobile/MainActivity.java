/*
 * Hosts the Flutter engine and connects it to the native controllers. configureFlutterEngine
 * creates each controller and binds the method channels on the engine's messenger. The lifecycle
 * callbacks then switch those controllers between foreground and background, registering and
 * unregistering their preference listeners and receivers in matching pairs. Intents from onCreate
 * and onNewIntent go through handleIntent, which opens price-alert notification routes, records
 * VIEW links for the vendor ingress channel and redeems a pending Apple sign-in transaction from
 * its return link. Activity and permission results are routed by request code to the controller
 * that started them, and onDestroy closes each controller and nulls its field; every callback
 * null-checks these fields, so missing controllers are skipped.
 */
package com.galmedex.bulkbuildr_mobile;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.galmedex.bulkbuildr_mobile.notifications.BulkBuildrMessagingService;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartMessenger;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import unnamed.PhotoPicker;
import unnamed.NativeLibEntry;
import unnamed.SharedAuthHost;
import unnamed.PhotoUploadManager;
import unnamed.ModelUpdateManager;
import unnamed.DispatchTask;
import unnamed.CardScanner;
import unnamed.KeySequence;
import unnamed.PreferenceCallback;
import unnamed.JsonKeys;
import unnamed.CameraSession;
import unnamed.SystemChangeReceiver;
import unnamed.NotificationSettingsController;
import unnamed.ClickCallback;
import unnamed.RecentUrlList;
import unnamed.SessionObserver;
import unnamed.Equality;
import unnamed.ScannerModels;
import unnamed.DeferredTask;
import unnamed.VendorIngress;
import unnamed.ArtistHighlightSettings;
import unnamed.RouteParser;
import unnamed.KeyIterable;
import unnamed.StringUtils;
import unnamed.PublicLinksHandler;
import unnamed.SetConversions;
import unnamed.ScanSession;
import unnamed.UrlNormalizer;
import unnamed.NotificationRoute;
import unnamed.SearchPreferences;
import unnamed.PatternMatcher;
import unnamed.VendorMode;
import unnamed.RefreshTask;
import unnamed.ImportTask;
import unnamed.TimeoutRunnable;
import unnamed.NotificationClient;
import unnamed.CloseStreamsTask;
import unnamed.BoundedDeque;
import unnamed.BaseActivity;
import unnamed.BrowserAuthTask;
import unnamed.PickTask;
import unnamed.AuthAvailability;
import unnamed.DiagnosticShareController;
import unnamed.KeyValuePair;
import unnamed.CounterHolder;
import unnamed.PurchaseStage;
import unnamed.DiscoveryPreferences;
import unnamed.MethodChannel;
import unnamed.PruningQueue;
import unnamed.CollectionPreferences;
import unnamed.AuthUrlMatcher;
import unnamed.AuthPatterns;
import unnamed.Callback;
import unnamed.PendingUpload;
import unnamed.MainActivityStateSupplier;
import unnamed.BridgeHandler;
import unnamed.ArtistRecognition;
import unnamed.ArtistRecognizer;
import unnamed.ScanHistoryStore;
import unnamed.HashedPrefLookup;
import unnamed.PreferenceBooleanWriter;
import unnamed.HandlerHolder;
import unnamed.EventQueue;
import unnamed.CurrencyBindingHandler;
import unnamed.CurrencyPreferenceStore;
import unnamed.ActionDispatcher;
import kotlinx.coroutines.CancellableContinuation;

public final class MainActivity extends BaseActivity {
    public static final int INIT_MARKER;
    public PhotoUploadManager photoUploadManager;
    public CardScanner cardScanner;
    public ModelUpdateManager modelUpdateManager;
    public NotificationSettingsController notificationController;
    public PhotoPicker photoPicker;
    public SharedAuthHost sharedAuthHost;
    public MethodChannel artistCreditChannel;
    public MethodChannel scanHistoryChannel;
    public ScanSession guidedScan;
    public ScannerModels scannerModels;
    public MethodChannel linkSink;
    public VendorIngress vendorIngress;
    public PublicLinksHandler publicLinks;
    public CollectionPreferences collectionPrefs;
    public VendorMode vendorModeEntry;
    public NativeLibEntry onboardingEntry;
    public DiagnosticShareController shareController;
    /**
     * Built with the activity rather than in configureFlutterEngine, so handleIntent can record
     * links whenever it runs. handleIntent trims its deque to at most 8 entries, whatever the
     * constructor argument.
     */
    public final RecentUrlList recentUrls = new RecentUrlList(14);

    static {
        INIT_MARKER = 0;
    }

    /**
     * Handles an intent in three passes, in this order: a price-alert notification tap, a VIEW
     * link, then a sign-in return link. Afterwards it clears the intent's data. The alert pass
     * removes its extra and clears the action, and the last step clears the data, so the same
     * Intent object handled again (onCreate passes getIntent()) matches no pass.
     */
    public final void handleIntent(Intent intent) {
        // Touches the messaging service class so it is initialized.
        int i = BulkBuildrMessagingService.INIT_MARKER;
        if (Equality.areEqual(intent != null ? intent.getAction() : null, "com.galmedex.bulkbuildr.PRICE_ALERT")) {
            String stringExtra = intent.getStringExtra("bulkbuildr.notification.route.v1");
            // The extra and the action are removed before parsing, so even a payload that fails
            // below is consumed once. With the action cleared, the VIEW check later in this method
            // reads null and skips this intent.
            intent.removeExtra("bulkbuildr.notification.route.v1");
            intent.setAction(null);
            if (stringExtra != null) {
                // Payloads longer than 4096 characters are dropped without parsing; a
                // 5000-character extra opens nothing.
                if (stringExtra.length() <= 4096) {
                    // Any Throwable from parsing, getString, RouteParser or openRoute is caught
                    // and ignored, so a malformed payload raises nothing to the caller.
                    try {
                        JSONObject jSONObject = new JSONObject(stringExtra);
                        KeySequence keys = JsonKeys.asSequence(jSONObject.keys());
                        // Every top-level key is mapped to its value read with getString, in the
                        // JSONObject's key order, which the LinkedHashMap keeps for RouteParser.
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        Iterator it = ((KeyIterable) keys).iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            linkedHashMap.put(next, jSONObject.getString((String) next));
                        }
                        Map map = linkedHashMap;
                        Set set = NotificationRoute.ROUTE_KEYS;
                        // RouteParser returns null when the map doesn't form a route, and then
                        // nothing opens; a parsed route opens with the source label "tap".
                        NotificationRoute route = RouteParser.parse(map);
                        if (route != null) {
                            NotificationClient.factory.create(this).openRoute(route, "tap");
                        }
                    } catch (Throwable unused) {
                    }
                }
            }
        }

        RecentUrlList recentUrlList = this.recentUrls;
        Intent intent2 = intent;
        String action = intent2 != null ? intent.getAction() : null;
        if (recentUrlList == null) {
            throw null;
        }
        // Only VIEW intents are recorded; a VIEW intent whose data string is null records nothing.
        if (Equality.areEqual(action, "android.intent.action.VIEW")) {
            String dataString = intent2.getDataString();
            // This is the monitor onDestroy takes when it marks the list closed and clears its
            // observer, so both of those writes are seen together here.
            synchronized (recentUrlList) {
                if (dataString != null) {
                    // A link that UrlNormalizer rejects (null) is neither stored nor reported.
                    String normalizedUrl = UrlNormalizer.normalize(dataString);
                    if (normalizedUrl != null) {
                        // The newest entry sits at wrapIndex(size - 1 + head), and the link is
                        // appended only when it differs from that entry. Consecutive repeats
                        // collapse: opening A, A, B, A stores A, B, A.
                        if (!Equality.areEqual(((BoundedDeque) recentUrlList.urls).isEmpty() ? null : ((BoundedDeque) recentUrlList.urls).elementData[((BoundedDeque) recentUrlList.urls).wrapIndex(((BoundedDeque) recentUrlList.urls).getSize() - 1 + ((BoundedDeque) recentUrlList.urls).head)], normalizedUrl)) {
                            ((BoundedDeque) recentUrlList.urls).addLast(normalizedUrl);
                        }
                        // Oldest entries are removed from the front until at most 8 remain, so a
                        // ninth link drops the first one.
                        while (((BoundedDeque) recentUrlList.urls).count > 8) {
                            ((BoundedDeque) recentUrlList.urls).removeFirst();
                        }
                        // The observer is installed in configureFlutterEngine and cleared in
                        // onDestroy; while it is null the link is stored but nobody is told. It
                        // fires for every normalized link, a repeat that wasn't appended included,
                        // and it runs while the list's lock is held.
                        KeyValuePair openedPage = (KeyValuePair) recentUrlList.observer;
                        if (openedPage != null) {
                            ClickCallback clickCallback = (ClickCallback) openedPage.value;
                            if (clickCallback != null) {
                                // Runs the callback set in configureFlutterEngine, which offers
                                // the list to the vendor ingress.
                                clickCallback.get();
                            }
                        }
                    }
                }
            }
        }

        // A sign-in return link is acted on only while the host exists, isn't closed and reports
        // Apple sign-in available.
        SharedAuthHost host = this.sharedAuthHost;
        if (host != null) {
            String dataString = intent != null ? intent.getDataString() : null;
            if (!host.closed) {
                AuthAvailability authState = host.availability;
                if (authState.appleAvailable) {
                    AuthUrlMatcher authUrlMatcher = AuthPatterns.TRANSACTION_ID;
                    String returnUrl = authState.returnUrl;
                    String transactionId;
                    // Only the two return URLs compared here are recognised; any other returnUrl
                    // leaves transactionId null and nothing is redeemed.
                    if (returnUrl.equals("bulkbuildr-preview://auth/apple") || returnUrl.equals("https://login.example/auth/apple/web/return")) {
                        // The data must begin with the return URL followed by ?transaction_id=.
                        // What remains after that prefix is the candidate id, which is kept only
                        // if the TRANSACTION_ID pattern matches it.
                        String prefix = returnUrl.concat("?transaction_id=");
                        if (dataString != null) {
                            if (!StringUtils.startsWith(dataString, prefix, false)) {
                                dataString = null;
                            }
                            if (dataString != null) {
                                transactionId = StringUtils.removePrefix(dataString, prefix);
                                if (!AuthPatterns.TRANSACTION_ID.matches(transactionId)) {
                                    transactionId = null;
                                }
                            } else {
                                transactionId = null;
                            }
                        } else {
                            transactionId = null;
                        }
                    } else {
                        transactionId = null;
                    }
                    if (transactionId != null) {
                        PruningQueue purchaseFlow = host.appleFlow;
                        if (purchaseFlow != null) {
                            MethodChannel pendingTransaction = (MethodChannel) purchaseFlow.hub;
                            // Redeems only when the id equals the pending transaction's id, the
                            // flow is still at BROWSER, its attempt is still the active one, and the
                            // transaction's instant is still in the future.
                            if (pendingTransaction != null && transactionId.equals((String) pendingTransaction.primary) && (PurchaseStage) purchaseFlow.stage == PurchaseStage.BROWSER && host.sessionStore.isActive(purchaseFlow.flow) && ((Instant) pendingTransaction.tertiary).isAfter(Instant.now())) {
                                // The stage moves to REDEEMING on the main thread before the task
                                // is queued. A second delivery of the same link then fails the
                                // BROWSER check and can't start a second redemption.
                                purchaseFlow.stage = PurchaseStage.REDEEMING;
                                // The redemption runs on the host's I/O executor, with the flow
                                // and the pending transaction.
                                host.ioExecutor.execute(new DispatchTask(7, host, purchaseFlow, pendingTransaction));
                            }
                        }
                    }
                }
            }
        }

        if (intent != null) {
            // Clearing the data keeps a later pass over this same Intent from recording the link
            // again or retrying the sign-in return.
            intent.setData(null);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        DiagnosticShareController diagnosticShareController = this.shareController;
        if (diagnosticShareController == null || !diagnosticShareController.pendingRequestIds.contains(requestCode)) {
            PhotoPicker photoPicker = this.photoPicker;
            if (photoPicker != null && requestCode == 6127) {
                Uri uri = intent != null ? intent.getData() : null;
                // Anything other than RESULT_OK (-1) with a Uri, such as a cancelled picker,
                // completes the pick with null.
                if (resultCode != -1 || uri == null) {
                    photoPicker.complete(null);
                } else {
                    // The picker's generation and account are read now, on the main thread, and
                    // handed to the PickTask that runs on the picker's executor.
                    int requestId = photoPicker.generation;
                    String requestTag = photoPicker.accountId;
                    photoPicker.executor.execute(new PickTask(photoPicker, uri, requestId, requestTag, 1));
                }
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        } else {
            // The code is removed first, so another result with it falls through to the picker or
            // the superclass. Only the current request with a waiting callback is answered; older
            // codes are just consumed.
            diagnosticShareController.pendingRequestIds.remove(requestCode);
            if (requestCode == diagnosticShareController.requestCode && diagnosticShareController.pendingCallback != null) {
                // If the state supplier's value no longer equals the diagnosticName saved with the
                // request, the request is cancelled instead of answered.
                if (!Equality.areEqual(diagnosticShareController.diagnosticName, diagnosticShareController.stateSupplier.get())) {
                    diagnosticShareController.cancel();
                } else if (!Equality.areEqual(diagnosticShareController.sourceLabel, "shareDiagnostic") && resultCode == -1) {
                    int generation = diagnosticShareController.generation;
                    String sourceLabel = diagnosticShareController.sourceLabel;
                    String captureId = diagnosticShareController.captureId;
                    List fileUris = new ArrayList();
                    // ClipData, as sent by multi-select, wins over getData: a clip of 3 items
                    // yields 3 URIs and getData is ignored. With neither, the list stays empty and
                    // is still passed to the import. The getClass calls throw NullPointerException
                    // on a null clip or item URI.
                    if (intent == null || intent.getClipData() == null) {
                        if (intent != null) {
                            Uri data2 = intent.getData();
                            if (data2 != null) {
                                fileUris.add(data2);
                            }
                        }
                    } else {
                        ClipData clipData = intent.getClipData();
                        clipData.getClass();
                        int itemCount = clipData.getItemCount();
                        for (int index = 0; index < itemCount; index++) {
                            ClipData clipData2 = intent.getClipData();
                            clipData2.getClass();
                            Uri uri2 = clipData2.getItemAt(index).getUri();
                            uri2.getClass();
                            fileUris.add(uri2);
                        }
                    }
                    // Passing through a set removes duplicates, so a URI listed twice in the clip
                    // is imported once.
                    List single = SetConversions.toList(SetConversions.toSet(fileUris));
                    // The import runs on the controller's executor with the label, capture id and
                    // generation read above.
                    diagnosticShareController.executor.execute(new ImportTask(sourceLabel, single, diagnosticShareController, intent, captureId, generation));
                } else {
                    Callback callback = diagnosticShareController.pendingCallback;
                    // The callback is detached and the state cleared before it is answered, so the
                    // request is answered only once.
                    diagnosticShareController.pendingCallback = null;
                    diagnosticShareController.clearState();
                    if (callback != null) {
                        callback.success(null);
                    }
                }
            }
        }
    }

    /**
     * Creates every controller and registers each channel's handler. The shared host, notifications,
     * Binder photos, model updates, the card scanner (with its preview view factory), Collectr and
     * public links register their own channels; the others are registered here.
     */
    @Override
    public final void configureFlutterEngine(FlutterEngine engine) {
        DartMessenger messenger = engine.messenger;
        // The shared host is created first because collectionPrefs below is taken from it;
        // onDestroy disposes the host last.
        SharedAuthHost host = this.sharedAuthHost = new SharedAuthHost(this, messenger);
        // An account change refreshes notifications, Binder photos and the guided scan.
        host.pendingRequest = new MainActivityStateSupplier(this, 6);
        this.collectionPrefs = host.collectionPrefs;
        this.notificationController = new NotificationSettingsController(this, messenger, new MainActivityStateSupplier(this, 0), new MainActivityStateSupplier(this, 2), new MainActivityStateSupplier(this, 3));
        this.photoUploadManager = new PhotoUploadManager(this, messenger, new MainActivityStateSupplier(this, 4));
        this.modelUpdateManager = new ModelUpdateManager(this, messenger);
        this.cardScanner = new CardScanner(this, messenger, engine.platformViewRegistry, new MainActivityStateSupplier(this, 7), new MainActivityStateSupplier(this, 1));
        try {
            this.scannerModels = new ScannerModels(this);
        } catch (Exception e) {
            // The scanner models can't be loaded (no model assets in this build): scannerModels stays
            // null, as every caller allows, and the scanner reports them missing when it opens.
        }
        this.shareController = new DiagnosticShareController(this, messenger, new MainActivityStateSupplier(this, 8));
        this.publicLinks = new PublicLinksHandler(this, messenger, new MainActivityStateSupplier(this, 13));
        this.guidedScan = new ScanSession(this, new MainActivityStateSupplier(this, 5));
        new MethodChannel(messenger, "bulkbuildr/guided_scan").setMethodCallHandler(new BridgeHandler(6, this.guidedScan));
        this.photoPicker = new PhotoPicker(this, new MainActivityStateSupplier(this, 14));
        new MethodChannel(messenger, "bulkbuildr/photos").setMethodCallHandler(new BridgeHandler(7, this.photoPicker));
        this.artistCreditChannel = new MethodChannel(messenger, "bulkbuildr/artist_credit");
        this.artistCreditChannel.setMethodCallHandler(new BridgeHandler(1, new ArtistRecognition(new ArtistRecognizer())));
        this.scanHistoryChannel = new MethodChannel(messenger, "bulkbuildr/scan_history");
        // Not strict: scan history answers read, write and clear.
        this.scanHistoryChannel.setMethodCallHandler(new BridgeHandler(14, new ScanHistoryStore(getSharedPreferences("bulkbuildr.scan-history", 0), false, new MainActivityStateSupplier(this, 15))));
        // Onboarding flags are kept under "0.5." keys (scheme and mode 0), Vendor Mode flags under plain ones.
        SharedPreferences onboarding = getSharedPreferences("bulkbuildr.onboarding", 0);
        this.onboardingEntry = new NativeLibEntry(new PublicLinksHandler(new MainActivityStateSupplier(this, 12), new HashedPrefLookup(onboarding, 0), new PreferenceBooleanWriter(onboarding, 0), 1));
        this.onboardingEntry.job = new MethodChannel(messenger, "bulkbuildr/onboarding");
        ((MethodChannel) this.onboardingEntry.job).setMethodCallHandler(new BridgeHandler(10, this.onboardingEntry));
        SharedPreferences vendorMode = getSharedPreferences("bulkbuildr.vendor-mode", 0);
        this.vendorModeEntry = new VendorMode(new PublicLinksHandler(new MainActivityStateSupplier(this, 17), new HashedPrefLookup(vendorMode, 1), new PreferenceBooleanWriter(vendorMode, 1), 0));
        this.vendorModeEntry.job = new MethodChannel(messenger, "bulkbuildr/vendor_mode");
        ((MethodChannel) this.vendorModeEntry.job).setMethodCallHandler(new BridgeHandler(15, this.vendorModeEntry));
        this.vendorIngress = new VendorIngress(new HandlerHolder(new EventQueue(0)));
        this.vendorIngress.job = new MethodChannel(messenger, "bulkbuildr/vendor_ingress");
        ((MethodChannel) this.vendorIngress.job).setMethodCallHandler(new BridgeHandler(13, this.vendorIngress));
        // The recent links feed the vendor ingress channel; both are closed on destroy.
        this.linkSink = new MethodChannel(0, this.vendorIngress.job, this.recentUrls, null);
        // The observer queues each accepted VIEW link for the vendor ingress drain.
        VendorIngress ingress = this.vendorIngress;
        // The callback captures the ingress in a local, so it keeps offering to that instance
        // after the field is nulled, until onDestroy clears the observer.
        this.recentUrls.observer = new KeyValuePair(ingress, (ClickCallback) () -> ingress.offer(this.recentUrls));
        // The currency channel's account is the signature without the currency, so its own write
        // doesn't turn it stale; after a write the controllers refresh (kind 11).
        MainActivityStateSupplier displayCurrency = new MainActivityStateSupplier(this, 10);
        CurrencyBindingHandler currency = new CurrencyBindingHandler(new MainActivityStateSupplier(this, 9), account -> displayCurrency.get(), new CurrencyPreferenceStore(this));
        new MethodChannel(messenger, "bulkbuildr/display_currency").setMethodCallHandler(new ActionDispatcher(currency, 0, new MainActivityStateSupplier(this, 11)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate on the launch intent; handleIntent skips any controller that
        // is still null.
        handleIntent(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // getClass() rejects a null intent with NullPointerException. The new intent is handled
        // before super.onNewIntent runs.
        intent.getClass();
        handleIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public final void onDestroy() {
        // Each component is stopped and then its field is nulled, so a later callback finds null
        // and skips it. The guided scan, model update manager and share controller also check
        // their own closed or finished flag, which makes a second teardown a no-op for them.
        ScanSession scanSession = this.guidedScan;
        if (scanSession != null && !scanSession.closed) {
            scanSession.unbind();
            scanSession.closed = true;
            scanSession.executor.shutdown();
        }

        this.guidedScan = null;
        ModelUpdateManager modelUpdateManager = this.modelUpdateManager;
        if (modelUpdateManager != null && !modelUpdateManager.closed) {
            modelUpdateManager.close();
            modelUpdateManager.closed = true;
            modelUpdateManager.executor.shutdown();
        }

        this.modelUpdateManager = null;
        NotificationSettingsController notificationSettingsController = this.notificationController;
        if (notificationSettingsController != null) {
            notificationSettingsController.stop();
        }

        this.notificationController = null;
        PhotoUploadManager photoUploadManager = this.photoUploadManager;
        if (photoUploadManager != null) {
            photoUploadManager.close();
        }

        this.photoUploadManager = null;
        NativeLibEntry onboardingEntry = this.onboardingEntry;
        if (onboardingEntry != null) {
            PublicLinksHandler onboardingLinks = (PublicLinksHandler) onboardingEntry.store;
            // The onboarding store is locked and its binding dropped under the store's own
            // monitor, before the onboarding channel is cancelled.
            synchronized (onboardingLinks) {
                onboardingLinks.locked = true;
                onboardingLinks.currentBinding = null;
            }

            ((MethodChannel) onboardingEntry.job).cancel(null);
        }

        this.onboardingEntry = null;
        VendorIngress vendorIngress = this.vendorIngress;
        if (vendorIngress != null) {
            vendorIngress.closed = true;
            ((MethodChannel) vendorIngress.job).cancel(null);
        }

        this.vendorIngress = null;
        CollectionPreferences collectionPrefs = this.collectionPrefs;
        if (collectionPrefs != null) {
            collectionPrefs.dispose();
        }

        this.collectionPrefs = null;
        MethodChannel linkSink = this.linkSink;
        if (linkSink != null) {
            RecentUrlList recentUrls = (RecentUrlList) linkSink.secondary;
            // closed and observer are set under the lock handleIntent holds while recording. A
            // link being recorded either finishes its notification first or finds the observer
            // already null. The ingress channel is cancelled after that.
            synchronized (recentUrls) {
                recentUrls.closed = true;
                recentUrls.observer = null;
            }

            ((MethodChannel) linkSink.primary).cancel(null);
        }

        this.linkSink = null;
        VendorMode vendorModeEntry = this.vendorModeEntry;
        if (vendorModeEntry != null) {
            PublicLinksHandler vendorModeLinks = (PublicLinksHandler) vendorModeEntry.store;
            synchronized (vendorModeLinks) {
                vendorModeLinks.locked = true;
                vendorModeLinks.currentBinding = null;
            }

            ((MethodChannel) vendorModeEntry.job).cancel(null);
        }

        this.vendorModeEntry = null;
        PublicLinksHandler publicLinks = this.publicLinks;
        if (publicLinks != null) {
            // For the public links handler, currentBinding holds its channel, which is cancelled
            // after the handler is locked.
            publicLinks.locked = true;
            ((MethodChannel) publicLinks.currentBinding).cancel(null);
        }

        this.publicLinks = null;
        CardScanner cardScanner = this.cardScanner;
        if (cardScanner != null) {
            cardScanner.close();
        }

        this.cardScanner = null;
        MethodChannel artistCreditChannel = this.artistCreditChannel;
        if (artistCreditChannel != null) {
            artistCreditChannel.cancel(null);
        }

        this.artistCreditChannel = null;
        MethodChannel scanHistoryChannel = this.scanHistoryChannel;
        if (scanHistoryChannel != null) {
            scanHistoryChannel.cancel(null);
        }

        this.scanHistoryChannel = null;
        DiagnosticShareController diagnosticShareController = this.shareController;
        // finished guards the whole teardown, which cancels the request, then the channel, then
        // the executor.
        if (diagnosticShareController != null && !diagnosticShareController.finished) {
            diagnosticShareController.finished = true;
            diagnosticShareController.cancel();
            diagnosticShareController.channel.cancel(null);
            diagnosticShareController.executor.shutdownNow();
        }

        this.shareController = null;
        PhotoPicker photoPicker = this.photoPicker;
        if (photoPicker != null) {
            photoPicker.dispose();
        }

        this.photoPicker = null;
        ScannerModels scannerModels = this.scannerModels;
        if (scannerModels != null) {
            scannerModels.close();
        }

        this.scannerModels = null;
        SharedAuthHost host = this.sharedAuthHost;
        if (host != null) {
            // The host goes last; collectionPrefs, which came from it, was disposed earlier in
            // this method.
            host.dispose();
        }

        this.sharedAuthHost = null;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        ScanSession session = this.guidedScan;
        if (session != null) {
            session.resumed = false;
            session.pauseGeneration += 1;
            // The pause generation is incremented before the open streams are closed.
            session.executor.execute(new TimeoutRunnable(session, 0, 2));
        }

        PhotoUploadManager manager = this.photoUploadManager;
        if (manager != null) {
            // With autoRetry off, a camera grant that arrives while paused doesn't retry (see
            // onRequestPermissionsResult). onResume turns it back on and calls retryPending. Open
            // streams are closed through the manager's own queue.
            manager.autoRetry = false;
            manager.submit(new CloseStreamsTask(manager, 0));
        }

        NotificationSettingsController controller = this.notificationController;
        if (controller != null) {
            NotificationClient router = controller.client;
            if (router != null) {
                // The notification client is marked not resumed; onResume sets it back before
                // refreshing.
                router.resumed = false;
            }
        }

        CardScanner scanner = this.cardScanner;
        if (scanner != null) {
            // The scanner is deactivated, and its pending permission request is cancelled and
            // then dropped. A permission result that arrives after the pause finds no session and
            // is ignored.
            scanner.scannerActive = false;
            scanner.pendingRequest = null;
            scanner.resetSession();
            CancellableContinuation session2 = scanner.permissionContinuation;
            if (session2 != null) {
                session2.cancel(null);
            }

            scanner.permissionContinuation = null;
            // Unbinds the camera's use cases, the preview among them.
            scanner.releaseResources();
        }

        SharedAuthHost host = this.sharedAuthHost;
        if (host != null) {
            // Out of the foreground no new sign-in starts (googleEnabled is the host's foreground flag).
            host.googleEnabled = false;
            SessionObserver receiverRegistration = host.sessionObserver;
            // Each registered flag keeps removal paired with onResume's registration: only a
            // registered listener or receiver is removed. A repeated pause therefore never calls
            // unregisterReceiver on a receiver that isn't registered, which would throw
            // IllegalArgumentException.
            if (receiverRegistration.registered) {
                ((SharedPreferences) receiverRegistration.preferences).unregisterOnSharedPreferenceChangeListener((PreferenceCallback) receiverRegistration.preferenceListener);
                ((Context) receiverRegistration.context).unregisterReceiver((SystemChangeReceiver) receiverRegistration.receiver);
                receiverRegistration.registered = false;
            }

            CollectionPreferences watcher = host.collectionPrefs;
            if (watcher.registered) {
                ((SharedPreferences) watcher.preferences).unregisterOnSharedPreferenceChangeListener((PreferenceCallback) watcher.preferenceListener);
                watcher.registered = false;
            }

            // For the search and discovery preferences, initialized serves as the registration
            // flag that onResume sets.
            SearchPreferences prefs = host.catalogPrefs;
            if (prefs.initialized) {
                prefs.preferences.unregisterOnSharedPreferenceChangeListener(prefs.changeListener);
                prefs.initialized = false;
            }

            DiscoveryPreferences prefs2 = host.discoveryPrefs;
            if (prefs2.initialized) {
                prefs2.preferences.unregisterOnSharedPreferenceChangeListener(prefs2.preferenceListener);
                prefs2.initialized = false;
            }

        }

        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissions.getClass();
        grantResults.getClass();
        PhotoUploadManager manager = this.photoUploadManager;
        if (manager != null && requestCode == 7314) {
            // uploading marks an outstanding camera request. It is cleared first, so a duplicate
            // result does nothing.
            if (manager.uploading) {
                manager.uploading = false;
                // Android delivers empty grantResults when the permission request was interrupted,
                // and that case is treated as denied.
                Integer grant = grantResults.length == 0 ? null : grantResults[0];
                // Retries only for PERMISSION_GRANTED (0) while autoRetry is on. A denial, an
                // empty result or a grant after onPause all end the pending upload with the
                // camera-access message.
                if (grant != null && grant == 0 && manager.autoRetry) {
                    manager.retryPending();
                } else {
                    PendingUpload upload = manager.pendingUpload;
                    if (upload != null) {
                        manager.finishUpload(upload, null, "Camera access is required to photograph Binder pages.");
                    }
                }
            }
        } else {
            NotificationSettingsController controller = this.notificationController;
            if (controller != null) {
                NotificationClient router = controller.client;
                if (requestCode == 7315) {
                    Callback pendingCallback = controller.listener;
                    // Without a waiting listener the result is dropped here and never reaches the
                    // superclass.
                    if (pendingCallback == null) {
                        return;
                    }
                    // The listener and its state are detached before the checks, so the request is
                    // answered once. It counts as stale and gets "notifications_stale" when the
                    // controller is closed, when the saved state is missing or differs from the
                    // bound state, or when the account provider's value differs from the key saved
                    // with the request.
                    KeyValuePair dispatchedAuth = controller.pendingState;
                    controller.listener = null;
                    controller.pendingState = null;
                    if (controller.closed || dispatchedAuth == null || !Equality.areEqual(controller.boundState, dispatchedAuth) || !Equality.areEqual(controller.accountProvider.get(), dispatchedAuth.key)) {
                        pendingCallback.error("notifications_stale", "Your account changed. Refresh notification settings.", null);
                        return;
                    }
                    router.getClass();
                    // Alerts are switched on only when the client reports "authorized". The
                    // BrowserAuthTask is queued either way, with the owner binding read here on
                    // the main thread.
                    if (router.authorizationStatus().equals("authorized")) {
                        router.setAlertsEnabled(true);
                    }
                    NotificationClient actionRouter = controller.client;
                    actionRouter.getClass();
                    String pair = actionRouter.ownerBinding();
                    actionRouter.executor.execute(new BrowserAuthTask(controller, actionRouter, pair, dispatchedAuth, pendingCallback));
                    return;
                }
            }
            CardScanner scanner = this.cardScanner;
            // Reached when the code isn't 7315 or there is no notification controller.
            if (scanner == null || requestCode != 6421) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            } else {
                // The continuation is detached first, so only one result resumes it. It resumes
                // with true only when the first grant is PERMISSION_GRANTED, and with false for a
                // denial or an empty result.
                CancellableContinuation session = scanner.permissionContinuation;
                scanner.permissionContinuation = null;
                // The result is delivered only while the session is still waiting (not cancelled).
                if (session != null && session.isActive()) {
                    Integer result = grantResults.length == 0 ? null : grantResults[0];
                    session.resumeWith(result != null && result == 0);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        // Restores each controller's foreground state after super.onResume, mirroring what onPause
        // turned off.
        super.onResume();
        SharedAuthHost host = this.sharedAuthHost;
        if (host != null) {
            // Sign-ins start only in the foreground: Google's and Apple's both check this flag before
            // they start a flow (a pending one may still be joined), and nothing else sets it.
            host.googleEnabled = true;
            SessionObserver receiverRegistration = host.sessionObserver;
            SystemChangeReceiver receiver = (SystemChangeReceiver) receiverRegistration.receiver;
            if (!receiverRegistration.registered) {
                ((SharedPreferences) receiverRegistration.preferences).registerOnSharedPreferenceChangeListener((PreferenceCallback) receiverRegistration.preferenceListener);
                IntentFilter filter = new IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED");
                // On API 33 and later the receiver is registered with flag 4,
                // Context.RECEIVER_NOT_EXPORTED, so other apps can't send to it.
                if (Build.VERSION.SDK_INT >= 33) {
                    ((Context) receiverRegistration.context).registerReceiver(receiver, filter, 4);
                } else {
                    ((Context) receiverRegistration.context).registerReceiver(receiver, filter);
                }

                receiverRegistration.registered = true;
            }

            // update() runs on every resume, whether the listener was just registered or already
            // was.
            receiverRegistration.update();
            CollectionPreferences watcher = host.collectionPrefs;
            if (!watcher.registered) {
                ((SharedPreferences) watcher.preferences).registerOnSharedPreferenceChangeListener((PreferenceCallback) watcher.preferenceListener);
                watcher.registered = true;
            }

            watcher.update();
            SearchPreferences searchPrefs = host.catalogPrefs;
            // Once locked, the search preferences are neither re-registered nor notified; the
            // discovery preferences are skipped the same way once closed.
            if (!searchPrefs.locked) {
                if (!searchPrefs.initialized) {
                    searchPrefs.preferences.registerOnSharedPreferenceChangeListener(searchPrefs.changeListener);
                    searchPrefs.initialized = true;
                }

                searchPrefs.notifyIfChanged();
            }

            DiscoveryPreferences discoveryPrefs = host.discoveryPrefs;
            if (!discoveryPrefs.closed) {
                if (!discoveryPrefs.initialized) {
                    discoveryPrefs.preferences.registerOnSharedPreferenceChangeListener(discoveryPrefs.preferenceListener);
                    discoveryPrefs.initialized = true;
                }

                discoveryPrefs.saveIfChanged();
            }

            ArtistHighlightSettings artistSettings = host.catalogSync;
            // Only while the artist settings aren't initialized, and only when the data source
            // yields a key, are the enabled surfaces for that key sent as "preferencesChanged"
            // over the cloudStore channel.
            if (!artistSettings.initialized) {
                String prefKey = (String) artistSettings.dataSource.get();
                if (prefKey != null) {
                    artistSettings.cloudStore.invokeMethod("preferencesChanged", artistSettings.getEnabledSurfaces(prefKey), null);
                }
            }

            // The session is expired and a refresh scheduled on every resume, after the listeners
            // are back in place.
            host.expireSession();
            host.scheduleRefresh();
        }

        NotificationSettingsController controller = this.notificationController;
        if (controller != null) {
            // Authority is refreshed before the client is marked resumed and refreshed.
            controller.refreshAuthority();
            NotificationClient router = controller.client;
            if (router != null) {
                router.resumed = true;
            }

            NotificationClient router2 = controller.client;
            if (router2 != null) {
                router2.refresh();
            }

        }

        PhotoUploadManager manager = this.photoUploadManager;
        if (manager != null) {
            // Re-enables the retry that onPause turned off and retries the pending upload at once.
            manager.autoRetry = true;
            manager.retryPending();
        }

        ScanSession session = this.guidedScan;
        if (session != null) {
            session.resumed = true;
        }

        CardScanner scanner = this.cardScanner;
        if (scanner != null) {
            scanner.scannerActive = true;
            // The scanner is marked active before capture starts; onPause clears the flag and
            // releases the camera.
            scanner.startCapture();
        }
    }
}
