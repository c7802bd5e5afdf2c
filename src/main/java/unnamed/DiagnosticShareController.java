/*
 * Serves a method channel through which the app shares a JSON diagnostic file, and tidies the
 * cache it writes to. The constructor connects the channel to a BridgeHandler, creates a
 * single-thread executor and a main-thread handler, and deletes diagnostics and capture files more
 * than an hour old. share checks the payload against fixed field lists, writes it under a random
 * name in the cache and opens a chooser through a FileProvider URI. cancel advances generation,
 * closes any launched activity, resets the capture state and answers the pending callback with
 * null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.galmedex.bulkbuildr_mobile.MainActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DiagnosticShareController {
    private static final String CHANNEL = "bulkbuildr/collectr";
    /**
     * Appended to the package name to form the FileProvider authority. getUriForFile throws unless
     * a provider with that authority covers the file.
     */
    private static final String FILE_AUTHORITY = ".collectr.files";

    public final Activity activity;
    public final MethodChannel channel;
    public final MainActivityStateSupplier stateSupplier;
    public final ExecutorService executor;
    public final Handler mainHandler;
    public final LinkedHashSet<Integer> pendingRequestIds;
    public final ScrollCheckRunnable timeoutTask;

    /**
     * The result still waiting for an answer. cancel detaches it before replying, so cancel
     * answers it at most once.
     */
    public Callback pendingCallback;
    public String captureId;
    public String diagnosticName;
    public String sourceLabel;
    /**
     * -1 means no activity was launched for a result. cancel finishes an activity only when this
     * is 0 or more.
     */
    public int requestCode;
    public int nextRequestCode;
    public volatile boolean finished;
    /**
     * Volatile, so a rise made by cancel is seen by other threads without locking.
     */
    public volatile int generation;

    public DiagnosticShareController(
            @NonNull final MainActivity activity,
            @NonNull final BinaryMessenger messenger,
            @NonNull final MainActivityStateSupplier stateSupplier
    ) {
        this.activity = activity;
        this.stateSupplier = stateSupplier;
        channel = new MethodChannel(messenger, CHANNEL);
        executor = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());
        requestCode = -1;
        nextRequestCode = 6300;
        pendingRequestIds = new LinkedHashSet<>();
        timeoutTask = new ScrollCheckRunnable(1, this);
        // Installed last, once every field the handler may touch has been set.
        channel.setMethodCallHandler(new BridgeHandler(4, this));

        // Remove diagnostics and capture files older than one hour.
        final long staleCutoff = System.currentTimeMillis() - 3_600_000L;

        final File diagnosticDirectory = new File(activity.getCacheDir(), "collectr-diagnostics");
        final File[] diagnosticFiles = diagnosticDirectory.listFiles();
        // listFiles returns null when the directory does not exist yet, which skips the sweep.
        if (diagnosticFiles != null) {
            ArrayList<File> staleFiles = new ArrayList<>();
            for (final File file : diagnosticFiles) {
                // The comparison is strict. With the cutoff one hour back, a file touched 61
                // minutes ago is deleted and one touched 59 minutes ago stays.
                if (file.lastModified() < staleCutoff) {
                    staleFiles.add(file);
                }
            }
            for (final File file : staleFiles) {
                file.delete();
            }
        }

        // Capture files sit directly in the cache root. Only names made of capture-, 32 lowercase
        // hex digits and .json are considered; other old files there are left alone.
        File[] parsedCaptureFiles = activity.getCacheDir().listFiles();
        if (parsedCaptureFiles != null) {
            ArrayList<File> staleCaptureFiles = new ArrayList<>();
            Pattern capturePattern = Pattern.compile("capture-[a-f0-9]{32}\\.json");
            for (final File file : parsedCaptureFiles) {
                if (capturePattern.matcher(file.getName()).matches() && file.lastModified() < staleCutoff) {
                    staleCaptureFiles.add(file);
                }
            }
            for (final File file : staleCaptureFiles) {
                file.delete();
            }
        }
    }

    /**
     * Order matters. generation rises first, then the launched activity is closed, and the
     * callback is detached before clearState, so a reentrant cancel finds no callback and cannot
     * answer it twice.
     */
    public final void cancel() {
        generation += 1;
        if (requestCode >= 0) {
            activity.finishActivity(requestCode);
        }
        Callback previousCallback = pendingCallback;
        pendingCallback = null;
        clearState();
        if (previousCallback != null) {
            previousCallback.success(null);
        }
    }

    /**
     * Removes the timeout, unregisters and deletes the current capture file, and resets the
     * request fields. pendingCallback and generation are left untouched, so the caller decides how
     * the request ends.
     */
    public final void clearState() {
        mainHandler.removeCallbacks(timeoutTask);
        String activeCaptureId = captureId;
        if (activeCaptureId != null) {
            // The registry entry and the cache file named after the id are removed together; for
            // example, id abc maps to capture-abc.json.
            RequestIdRegistry.pending.remove(activeCaptureId);
            new File(activity.getCacheDir(), StringFormatter.concat("capture-", activeCaptureId, ".json")).delete();
        }
        diagnosticName = null;
        captureId = null;
        sourceLabel = null;
        requestCode = -1;
    }

    /**
     * Expects a byte[] under bytes and a String under filename. Nothing is written unless the
     * whole payload passes validation, and any exception during parsing counts as invalid.
     */
    public final void share(final Map<?, ?> arguments) {
        Object bytesArgument = arguments.get("bytes");
        byte[] bytes = null;
        if (bytesArgument instanceof byte[]) {
            bytes = (byte[]) bytesArgument;
        }
        if (bytes != null) {
            boolean validDiagnostic = false;
            try {
                // Any break to this label leaves validDiagnostic false. Only falling through every
                // check reaches the line that sets it true.
                validation:
                if (bytes.length != 0 && bytes.length <= 20_000_000) {
                    String jsonText = ShowcaseLinksKt.decodeUtf8(bytes);
                    if (jsonText != null) {
                        JSONObject root = new JSONObject(jsonText);
                        Set<String> topLevelFields = ListUtils.setOf(new String[]{"schema_version", "generated_at", "origin", "portfolio_name", "profile_url", "products"});
                        Set<String> productFields = ListUtils.setOf(new String[]{"row_id", "portfolio_name", "quantity", "collectr_unit_price", "source_currency", "match_status", "unsupported_reason", "language_code", "grading_company", "review_state", "updated_at"});
                        Set<String> scanFields = ListUtils.setOf(new String[]{"category", "set", "name", "number", "rarity", "variance", "grade", "condition", "language", "product_url"});
                        Set<String> matchFields = ListUtils.setOf(new String[]{"kind", "", "name", "image_url", "market_price", "price_currency", "price_unavailable_reason", "release_date"});
                        JSONArray products = root.optJSONArray("products");
                        // Check 1: products is an array, schema version is exactly Int 1, and product cap
                        if (products != null && root.opt("schema_version") instanceof Integer && root.getInt("schema_version") == 1 && products.length() <= 10_000) {
                            // Check 2: all top-level keys are recognized fields, with primitive values except products
                            Iterator<String> topLevelFieldsIterator = root.keys();
                            for (Iterator<?> topLevelNames = ((KeySequence) KeyCollections.asSequence(topLevelFieldsIterator)).iterator(); topLevelNames.hasNext(); ) {
                                final String topLevelField = (String) topLevelNames.next();
                                // The products key passes whatever its value holds, since it was
                                // already checked as an array. Every other allowed key needs a
                                // primitive value; for example, an origin that holds an object
                                // fails.
                                if (!topLevelFields.contains(topLevelField)
                                        || !Equality.areEqual(topLevelField, "products")
                                        && !CollectrPortfolioParser.isJsonPrimitive(root.get(topLevelField))) {
                                    break validation;
                                }
                            }
                            // Check 3: each product has primitive values, with detected/match objects validated too
                            IndexRange validProductIndices = Ranges.between(0, products.length());
                            // With zero products the loop is skipped and the payload is valid.
                            if ((Object) validProductIndices instanceof Collection && ((Collection<?>) (Object) validProductIndices).isEmpty()) {
                                // no products, nothing left to check
                            } else {
                                Iterator<?> productIndicesIterator = validProductIndices.iterator();
                                while (((IndexRangeIterator) productIndicesIterator).hasNext) {
                                    final JSONObject product = products.optJSONObject(((IndexRangeIterator) productIndicesIterator).nextInt());
                                    // optJSONObject returns null for JSON null, arrays and
                                    // scalars, so every element must be an object.
                                    if (product == null) {
                                        break validation;
                                    }

                                    Iterator<String> productFieldsIterator = product.keys();
                                    for (Iterator<?> productNames = ((KeySequence) KeyCollections.asSequence(productFieldsIterator)).iterator(); productNames.hasNext(); ) {
                                        final String productField = (String) productNames.next();
                                        // These three keys are not in productFields. Each takes
                                        // JSON null, or an object whose keys all come from its own
                                        // list and hold primitives: detected uses scanFields and
                                        // both match keys use matchFields. continue then skips the
                                        // product-field check.
                                        if (productField != null
                                                && (productField.equals("selected_match")
                                                || productField.equals("suggested_match")
                                                || productField.equals("detected"))) {
                                            final Object matchValue = product.get(productField);
                                            if (!Equality.areEqual(matchValue, JSONObject.NULL)) {
                                                if (matchValue instanceof JSONObject) {
                                                    Iterator<String> nestedFieldsIterator = ((JSONObject) matchValue).keys();
                                                    Iterator<?> nestedNamesIterator = ((KeySequence) KeyCollections.asSequence(nestedFieldsIterator)).iterator();
                                                    boolean nestedFieldsAllowed = true;
                                                    while (true) {
                                                        if (!nestedNamesIterator.hasNext()) {
                                                            break;
                                                        }
                                                        final String nestedFieldName = (String) nestedNamesIterator.next();
                                                        boolean fieldRecognized = true;
                                                        if (productField.equals("detected")) {
                                                            if (!scanFields.contains(nestedFieldName)) {
                                                                fieldRecognized = false;
                                                            }
                                                        } else if (!matchFields.contains(nestedFieldName)) {
                                                            fieldRecognized = false;
                                                        }
                                                        if (!fieldRecognized
                                                                || !CollectrPortfolioParser.isJsonPrimitive(((JSONObject) matchValue).get(nestedFieldName))) {
                                                            nestedFieldsAllowed = false;
                                                            break;
                                                        }
                                                    }
                                                    if (!nestedFieldsAllowed) {
                                                        break validation;
                                                    }
                                                } else {
                                                    break validation;
                                                }
                                            }
                                            continue;
                                        }
                                        // Example: a product
                                        // {"quantity":2,"detected":{"name":"x"}} passes, while an
                                        // unknown key such as notes, or a quantity that holds an
                                        // array, rejects the whole diagnostic.
                                        if (!productFields.contains(productField)
                                                || !CollectrPortfolioParser.isJsonPrimitive(product.get(productField))) {
                                            break validation;
                                        }
                                    }
                                }
                            }
                            validDiagnostic = true;
                        }
                    }
                }
            } catch (Exception exception) {
                validDiagnostic = false;
            }
            if (!validDiagnostic) {
                Require.fail("This diagnostic contains unsupported fields.");
                return;
            }

            String fileName;
            Object fileNameArgument = arguments.get("filename");
            String fileNameString = null;
            if (fileNameArgument instanceof String) {
                fileNameString = (String) fileNameArgument;
            }
            // filename must be a String; a missing value or any other type is rejected.
            if (fileNameString != null) {
                fileName = fileNameString;
            } else {
                fileName = null;
            }
            if (fileName == null) {
                Checks.fail("Invalid diagnostic filename.");
                return;
            }

            Pattern safeFileNamePattern = Pattern.compile("");
            if (!safeFileNamePattern.matcher(fileName).matches()) {
                Require.fail("Failed requirement.");
                return;
            }

            // The file goes into the directory the constructor sweeps, so it stays until a later
            // construction finds it more than an hour old.
            Activity localActivity = activity;
            File uploadDirectory = new File(localActivity.getCacheDir(), "collectr-diagnostics");
            uploadDirectory.mkdirs();
            // A random UUID prefix keeps repeated names apart while the given name stays visible;
            // for example, report.json becomes <uuid>-report.json.
            File diagnosticFile = new File(
                    uploadDirectory,
                    UUID.randomUUID() + "-" + fileName
            );
            // writeBytes overwrites any existing file and lets I/O errors escape unchecked, so a
            // failed write ends share before any intent is built.
            FileUtils2.writeBytes(diagnosticFile, bytes);
            String authority = localActivity.getPackageName() + FILE_AUTHORITY;
            // A file outside the provider's configured roots fails here (IllegalArgumentException).
            Uri diagnosticUri = FileProvider.getUriForFile(localActivity, authority, diagnosticFile);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("application/json");
            shareIntent.putExtra(Intent.EXTRA_STREAM, diagnosticUri);
            // The read grant lets the chosen app open the content URI without direct access to the
            // cache directory.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            localActivity.startActivityForResult(
                    Intent.createChooser(shareIntent, "Share Collectr diagnostic"),
                    requestCode
            );
        } else {
            Checks.fail("Invalid diagnostic file.");
        }
    }
}
