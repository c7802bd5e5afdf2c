/*
 * Runnable whose work depends on kind, which is fixed by the constructor that built it: kind 0
 * opens a browser sign-in for an auth session, and kind 1 commits a notification registration and
 * reports back. The four Object fields are cast back to whatever that constructor stored, so each
 * field's meaning changes with kind. In kind 0 the task either launches the browser and arms a
 * timeout on the main handler, or hands the response to the I/O executor once the session is no
 * longer current. In kind 1 a failed commit marks the stored registration state as failed before a
 * follow-up task is posted.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

import java.time.Instant;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class BrowserAuthTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object session;
    public final Object helper;
    public final Object request;
    public final String requestId;

    public BrowserAuthTask(SharedAuthHost sharedAuthHost, PruningQueue authSession, AuthFlow authKey, MethodChannel authResponse, String requestId) {
        this.kind = 0;
        this.target = sharedAuthHost;
        this.session = authSession;
        this.helper = authKey;
        this.request = authResponse;
        this.requestId = requestId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object commitResult = null;
        switch (kind) {
            case 0:
                SharedAuthHost sharedAuthHost = (SharedAuthHost) target;
                PruningQueue authSession = (PruningQueue) session;
                AuthFlow authKey = (AuthFlow) helper;
                MethodChannel authResponse = (MethodChannel) request;
                // Proceeds only while the host is open, this session is still the host's appleFlow
                // and the session store still treats the key as active; otherwise control falls
                // through to the executor hand-off below.
                if (!sharedAuthHost.closed && sharedAuthHost.appleFlow == authSession && sharedAuthHost.sessionStore.isActive(authKey)) {
                    authSession.hub = authResponse;
                    authSession.stage = PurchaseStage.BROWSER;
                    // The timeout fires at the response's expiry Instant but never sooner than 1
                    // ms: an expiry 5000 ms ahead gives 5000, and an expiry already past gives 1.
                    DispatchTask dispatchTask = new DispatchTask(5, sharedAuthHost, authSession, requestId);
                    authSession.timeoutTask = dispatchTask;
                    sharedAuthHost.mainHandler.postDelayed(dispatchTask, Math.max(1L, ((Instant) authResponse.tertiary).toEpochMilli() - Instant.now().toEpochMilli()));
                    try {
                        // A Custom Tab is tried first. Any exception falls back to a plain VIEW
                        // intent with the BROWSABLE category, and if that also throws, the flow is
                        // cancelled with "auth_unavailable".
                        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                        Context context = sharedAuthHost.activity;
                        Uri uri = Uri.parse((String) authResponse.secondary);
                        Intent intent = (Intent) customTabsIntent.intent;
                        intent.setData(uri);
                        context.startActivity(intent, (Bundle) customTabsIntent.startAnimationBundle);
                        return;
                    } catch (Exception unused) {
                        try {
                            sharedAuthHost.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) authResponse.secondary)).addCategory("android.intent.category.BROWSABLE"));
                            return;
                        } catch (Exception unused2) {
                            sharedAuthHost.cancelAppleFlow(requestId, "auth_unavailable");
                            return;
                        }
                    }
                }
                String nonce = authSession.nonce;
                ExecutorService executorService = sharedAuthHost.ioExecutor;
                // If the executor is already shut down, the response is dropped without any
                // callback.
                if (!executorService.isShutdown()) {
                    executorService.execute(new DispatchTask(3, sharedAuthHost, authResponse, nonce));
                    return;
                }
                return;
            default:
                NotificationSettingsController notificationSettingsController = (NotificationSettingsController) target;
                NotificationClient registrationState = (NotificationClient) session;
                KeyValuePair openedPage = (KeyValuePair) helper;
                Callback callback = (Callback) request;
                // The outcome is captured as Unit or an ErrorWrapper instead of propagating, so
                // the follow-up post at the end happens on success and failure alike.
                try {
                    registrationState.commit(true);
                    commitResult = Unit.INSTANCE;
                } catch (Throwable failure) {
                    commitResult = new ErrorWrapper(failure);
                }
                if (commitResult instanceof ErrorWrapper) {
                    synchronized (registrationState) {
                        // Only the registration whose owner binding matches requestId is marked
                        // failed. Its state is copied through its JSON text, given registration
                        // "failed" and saved, and it is swapped in only after that, so a failing
                        // save leaves the old state in place.
                        if (registrationState.ownerBinding().equals(requestId)) {
                            synchronized (registrationState) {
                                try {
                                    JSONObject jSONObject = new JSONObject(registrationState.state.toString());
                                    jSONObject.put("registration", "failed");
                                    registrationState.store.saveNotifications(jSONObject);
                                    registrationState.state = jSONObject;
                                } catch (Exception e) {
                                    // A JSON or save error escapes run unchanged, even when it is
                                    // checked, and skips both the flush and the follow-up post.
                                    throw rethrow(e);
                                }
                            }
                        }
                        // Flush runs after any failed commit, whether or not the owner matched.
                        registrationState.flush();
                    }
                }
                notificationSettingsController.handler.post(new DispatchTask(10, notificationSettingsController, openedPage, callback));
                return;
        }
    }

    /**
     * Builds a kind 1 task; requestId is the owner binding that is compared after a failed commit.
     */
    public BrowserAuthTask(NotificationSettingsController notificationSettingsController, NotificationClient registrationState, String requestId, KeyValuePair openedPage, Callback callback) {
        this.kind = 1;
        this.target = notificationSettingsController;
        this.session = registrationState;
        this.requestId = requestId;
        this.helper = openedPage;
        this.request = callback;
    }

    // Throws the given exception unchanged, also when it is checked.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
