package unnamed;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The guided single-card capture (BridgeHandler kind 6): one binding at a time, made for the signed-in
 * account, over that account's GuidedJourneyStore. Protected operations (OperationTask kind 1) run one
 * by one on the executor; a new binding, a pause, a withdrawal or an account change moves to a new
 * generation, so answers of older work are refused as stale.
 */
public final class ScanSession {
    public static final Set BINDING_KEYS = ListUtils.setOf(new String[]{"account_id", "binding_id"});
    // Scanner session and attempt ids take the form the journey keeps them in (JsonValidators.requireId).
    public static final PatternMatcher ID_PATTERN = new PatternMatcher("[A-Za-z0-9_:-]{1,160}");
    public final Activity activity;
    public final ClickCallback accountProvider;
    public final ExecutorService executor;
    public final Handler mainHandler;
    // Open capture streams by lease id; only the executor touches them.
    public final LinkedHashMap leases;
    public final TimeoutRunnable timeoutTask;
    // What seal_review checks a capture's metadata against (GuidedJourneyStore.validateCaptureMetadata).
    public final LazyValue reviewContext;
    public volatile boolean closed;
    public volatile boolean resumed;
    public volatile long generation;
    public volatile long pauseGeneration;
    public volatile ScanContext currentContext;
    // The card scanner that "arm" hands a capture attempt to; nothing in this tree sets it yet.
    public volatile Object scanner;

    public ScanSession(Activity activity, ClickCallback accountProvider) {
        this.activity = activity;
        this.accountProvider = accountProvider;
        this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(0));
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.leases = new LinkedHashMap();
        this.timeoutTask = new TimeoutRunnable(this, 0, 1);
        this.reviewContext = new LazyValue(this::readReviewContext);
    }

    public final void enqueue(ClickCallback task) {
        try {
            this.executor.execute(task::get);
        } catch (RejectedExecutionException ignored) {
            // Shut down: the session is closed and its calls are no longer answered.
        }
    }

    // True while ctx is still the binding of this generation and its account is still signed in.
    public final boolean isCurrent(ScanContext ctx, long generation) {
        return !this.closed && this.generation == generation && this.currentContext == ctx
                && Equality.areEqual(this.accountProvider.get(), ctx.account);
    }

    // Drops the binding: older work turns stale, the account watch stops and open streams are closed.
    public final void unbind() {
        ++this.generation;
        this.currentContext = null;
        this.mainHandler.removeCallbacks(this.timeoutTask);
        try {
            this.executor.execute(new TimeoutRunnable(this, 0, 2));
        } catch (RejectedExecutionException ignored) {
        }
    }

    // Called when the signed-in account may have changed: a binding made for another account is dropped.
    public final void close() {
        ScanContext ctx = this.currentContext;
        if (ctx != null && !Equality.areEqual(this.accountProvider.get(), ctx.account)) {
            this.unbind();
        }
    }

    /**
     * The answer to every guided operation: the binding, and the journey (null when there is none or
     * the operation returns none) with the revision Dart must send back as expected_revision.
     */
    public final LinkedHashMap buildResponse(ScanContext ctx, JSONObject journey) throws JSONException {
        Map view = null;
        if (journey != null) {
            view = JsonValidators.toMap(journey);
            view.put("revision", GuidedJourneyStore.hashJson(journey));
        }
        LinkedHashMap response = new LinkedHashMap();
        response.put("schema_version", 1);
        response.put("account_id", ctx.account.accountId);
        response.put("binding_id", ctx.bindingId);
        response.put("journey", view);
        return response;
    }

    // This build's version name and number. The metadata's "source" and "pipeline_version" values are
    // not in this tree, so seal_review refuses metadata until they are added here.
    public final LinkedHashMap readReviewContext() {
        LinkedHashMap context = new LinkedHashMap();
        try {
            PackageInfo info = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0);
            context.put("app_version", info.versionName);
            context.put("build_number", String.valueOf(info.versionCode));
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return context;
    }
}
