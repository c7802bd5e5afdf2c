/*
 * Bundles two roles in one class. Instances, told apart by the kind field, answer many small
 * callback interfaces: most methods ignore kind, while map and toString branch on it. The static
 * helpers check JSON input and report each broken rule through Require.fail, convert and compare
 * org.json values, serialize a draft session to UTF-8 JSON, and find native libraries inside the
 * base and split APKs that getApkPaths lists. validateCardResult combines requireKeys, requireId
 * and requireOptionalString, and toMap and toPlainValue recurse into each other.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonValidators implements ByteTransform, Provider, ComponentFactory, Lifecycle, Filter, SessionHandle, Mapper, Observer, BufferRecycler, Clock, ErrorListener, CallbackInterface, CoroutineContext.Key {
    /**
     * Shared instances for kinds 1 to 5; map and toString give every kind other than 19 and 14 the
     * same behaviour.
     */
    public static final JsonValidators KIND_ONE = new JsonValidators(1);
    public static final JsonValidators KIND_TWO = new JsonValidators(2);
    public static final JsonValidators KIND_THREE = new JsonValidators(3);
    public static final JsonValidators KIND_FOUR = new JsonValidators(4);
    public static final JsonValidators KIND_FIVE = new JsonValidators(5);
    public static JsonValidators cachedInstance;
    
    public final int kind;
    
    public JsonValidators(int kind) {
        this.kind = kind;
    }
    
    /**
     * Ignores the tag and always uses kind 8.
     */
    public JsonValidators(InitTag tag) {
        this.kind = 8;
    }

    @Override
    public byte[] slice(byte[] src, int offset, int count) {
        byte[] dst = new byte[count];
        System.arraycopy(src, offset, dst, 0, count);
        return dst;
    }

    @Override
    public Object apply(Object obj) {
        // Only checks that obj is a byte array or null and returns it unchanged; any other type
        // throws ClassCastException.
        return (byte[]) obj;
    }

    @Override
    public Object get() {
        // Each call builds a new single-thread executor and registers it, so callers get separate
        // services rather than a shared one.
        ExecutorService service = Executors.newSingleThreadExecutor(new NamedThreadFactory(2));
        ExecutorRegistry.register(service);
        return service;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public Object map(Object obj) {
        // Kind 19 rebuilds a parcel into a SettingsRecord with an empty trailing string; every
        // other kind treats obj as a ValueProvider and unwraps it.
        switch (kind) {
            case 19:
                StringRectFloatParcel parcel = (StringRectFloatParcel) obj;
                return new SettingsRecord(parcel.text, parcel.rect, parcel.firstValue, "");
            default:
                return ((ValueProvider) obj).get();
        }
    }

    @Override
    public boolean accepts(DataRequest req) {
        return false;
    }

    @Override
    public Object evaluate(Object ctx, Continuation cont) {
        return Boolean.FALSE;
    }

    @Override
    public void recycle(ByteBuffer buf, ResultCallback cb) {
        BufferPool.release(buf);
    }

    @Override
    public long now() {
        // Milliseconds since boot, counting deep sleep and unaffected by wall-clock changes, so
        // only differences between two readings carry meaning.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public Object create(ServiceLocator loc) {
        // Both dependencies are resolved from the locator at creation time.
        return new ServiceInstance(
            (AppContext) loc.getService(AppContext.class),
            (SourceLookup) loc.getService(SourceLookup.class));
    }

    @Override
    public String toString() {
        // Only kind 14 has a custom name; the others fall back to Object's class-and-hash form.
        switch (kind) {
            case 14:
                return "SharingStarted.Lazily";
            default:
                return super.toString();
        }
    }

    @Override
    public void onFailure(Exception ex) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", ex);
    }

    public static void requireOptionalString(JSONObject obj, String key, int maxLen) throws JSONException {
        // isNull is true both for a missing key and for JSON null, so either passes; otherwise the
        // value must be a String of 1 to maxLen characters, and a number or an empty string fails.
        if (obj.isNull(key)) return;
        boolean valid = false;
        if (obj.get(key) instanceof String) {
            int len = obj.getString(key).length();
            if (len >= 1 && len <= maxLen) {
                valid = true;
            }
        }
        if (valid) return;
        Require.fail("Failed requirement.");
    }

    public static void rejectSensitiveKeys(Object value) throws JSONException {
        // Walks every key at every depth: a key that matches the sensitive list in any letter
        // case, such as "Password", fails at once; otherwise its value is searched in turn, arrays
        // are searched element by element, and any other value ends the recursion.
        if (value instanceof JSONObject) {
            JSONObject obj = (JSONObject) value;
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Set<String> sensitive = new HashSet<>(Arrays.asList("token", "authorization", "password", "path", "image_path", "image_handle", "url"));
                if (sensitive.contains(key.toLowerCase(Locale.ROOT))) {
                    Require.fail("Failed requirement.");
                    return;
                }
                rejectSensitiveKeys(obj.opt(key));
            }
        } else if (value instanceof JSONArray) {
            JSONArray arr = (JSONArray) value;
            int length = arr.length();
            for (int i = 0; i < length; i++) {
                rejectSensitiveKeys(arr.get(i));
            }
        }
    }

    /**
     * Returns the base APK path followed by any split APK paths.
     */
    public static String[] getApkPaths(Context context) {
        // With no splits, or a null array, the result holds only sourceDir; with two splits it has
        // three entries, the base first.
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        if (splitSourceDirs != null && splitSourceDirs.length != 0) {
            String[] paths = new String[splitSourceDirs.length + 1];
            paths[0] = applicationInfo.sourceDir;
            System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.length);
            return paths;
        }
        return new String[]{applicationInfo.sourceDir};
    }

    public static String requireShortString(String key, JSONObject obj) throws JSONException {
        // obj.get throws JSONException for a missing key and the cast throws ClassCastException
        // for a non-string, so only strings reach the check that they are non-blank and at most
        // 128 characters long.
        String value = (String) obj.get(key);
        if (!PathUtils.isBlank(value) && value.length() <= 128) {
            return value;
        }
        Require.fail("Failed requirement.");
        return null;
    }

    public static final MutableFieldMap mergeMaps(Object target, Object source) {
        MutableFieldMap merged = (MutableFieldMap) target;
        MutableFieldMap other = (MutableFieldMap) source;
        // Returns target itself when source is empty. Otherwise a target not marked mutable is
        // replaced first, an empty one by a new map and a non-empty one by a new map built from it
        // and marked mutable, and source's entries are then added, so callers must use the
        // returned map rather than assume target changed.
        if (!other.isEmpty()) {
            if (!merged.isMutable) {
                if (merged.isEmpty()) {
                    merged = new MutableFieldMap();
                } else {
                    merged = new MutableFieldMap(merged);
                    merged.isMutable = true;
                }
            }
            merged.ensureMutable();
            if (!other.isEmpty()) {
                merged.putAll(other);
            }
        }
        return merged;
    }

    public static final void requireTimestamp(String value) {
        // Length is capped at 64 before parsing; Instant.parse throws DateTimeParseException for
        // text that DateTimeFormatter.ISO_INSTANT does not accept.
        if (value.length() <= 64) {
            Instant.parse(value);
            return;
        }
        Require.fail("Failed requirement.");
    }

    public static final void requireSha256Hex(String value) {
        // matches() needs the whole string to fit, so exactly 64 lowercase hex digits pass; an
        // uppercase digit or a 65th character fails.
        Pattern pattern = Pattern.compile("[0-9a-f]{64}");
        if (pattern.matcher(value).matches()) {
            return;
        }
        Require.fail("Failed requirement.");
    }

    public static final String storageTypeFor(int index) {
        // Groups indices three per type: 1 to 3 give bare, 4 to 6 sleeved, 7 to 9 top_loader and
        // 10 to 12 binder_pocket; 0 also gives bare because -1 / 3 truncates to 0, and 13 or more
        // throws IndexOutOfBoundsException.
        return Arrays.asList("bare", "sleeved", "top_loader", "binder_pocket").get((index - 1) / 3);
    }

    public static final void validateCardResult(JSONObject obj) throws JSONException {
        // The key set must equal these five exactly, so a missing or extra key fails before any
        // value is read.
        requireKeys(obj, new HashSet<>(Arrays.asList("card_id", "name", "confidence", "route", "classification")));
        requireId(obj.getString("card_id"));
        int length = obj.getString("name").length();
        // The name must be 1 to 512 characters long.
        if (1 <= length && length < 513) {
            if (!obj.isNull("confidence")) {
                // Rejects NaN and infinite values
                if (!(Math.abs(obj.getDouble("confidence")) <= Double.MAX_VALUE)) {
                    Require.fail("Failed requirement.");
                    return;
                }
                double confidence = obj.getDouble("confidence");
                // Inclusive range: 1.0 passes and 1.01 fails.
                if (!(0.0 <= confidence) || !(confidence <= 1.0)) {
                    Require.fail("Failed requirement.");
                    return;
                }
            }
            // Both keys are already known to be present, so each may be JSON null; otherwise route
            // needs 1 to 160 characters and classification 1 to 40.
            requireOptionalString(obj, "route", 160);
            requireOptionalString(obj, "classification", 40);
            return;
        }
        Require.fail("Failed requirement.");
    }

    public static void closeQuietly(Closeable closeable) {
        // A null argument is ignored and an IOException from close is dropped.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {}
        }
    }

    /**
     * Converts JSON values into maps, lists and plain values; JSON null becomes null.
     */
    public static Object toPlainValue(Object value) throws JSONException {
        if (value != null && !value.equals(JSONObject.NULL)) {
            if (value instanceof JSONObject) {
                return toMap((JSONObject) value);
            }
            if (value instanceof JSONArray) {
                JSONArray arr = (JSONArray) value;
                ArrayList<Object> list = new ArrayList<>();
                // Each element converts recursively, so a nested array of objects becomes a list
                // of maps and JSON null elements become null.
                for (int i = 0; i < arr.length(); i++) {
                    list.add(toPlainValue(arr.get(i)));
                }
                return list;
            }
            return value;
        }
        return null;
    }

    public static byte[] serializeSession(DraftState session) {
        try {
            JSONObject obj = new JSONObject();
            // The record is tagged with schema_version 1; each page keeps its id, capture time,
            // size, byte count and digest.
            obj.put("schema_version", 1);
            obj.put("id", session.id);
            JSONArray pages = new JSONArray();
            for (FileInfo page : (List<FileInfo>) session.pages) {
                JSONObject pageObj = new JSONObject();
                pageObj.put("id", page.id);
                pageObj.put("captured_at", page.capturedAt);
                pageObj.put("width", page.width);
                pageObj.put("height", page.height);
                pageObj.put("byte_count", page.byteCount);
                pageObj.put("sha256", page.sha256);
                pages.put(pageObj);
            }
            obj.put("pages", pages);
            Object consentedAt = session.consentedAt;
            // JSONObject.put removes a key when given null, so NULL keeps consented_at present as
            // an explicit JSON null.
            obj.put("consented_at", consentedAt == null ? JSONObject.NULL : consentedAt);
            obj.put("uploaded_page_ids", new JSONArray((Collection) session.uploadedPageIds));
            obj.put("withdrawal_requested", session.withdrawalRequested);
            // Any failure, including JSONException, is rethrown unchanged through sneakyThrow.
            return obj.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Compares JSON values structurally; numbers are compared by their double value.
     */
    public static boolean jsonValuesEqual(Object first, Object second) {
        if (first instanceof Number && second instanceof Number) {
            // Numbers compare by double value, so Integer 1 equals Double 1.0.
            return ((Number) first).doubleValue() == ((Number) second).doubleValue();
        }
        if (first instanceof JSONObject && second instanceof JSONObject) {
            JSONObject firstObj = (JSONObject) first;
            JSONObject secondObj = (JSONObject) second;
            Set<String> firstKeys = new HashSet<>();
            for (Iterator<String> it = firstObj.keys(); it.hasNext();) {
                firstKeys.add(it.next());
            }
            Set<String> secondKeys = new HashSet<>();
            for (Iterator<String> it = secondObj.keys(); it.hasNext();) {
                secondKeys.add(it.next());
            }
            // Both objects must hold exactly the same keys before their values are compared
            // recursively.
            if (!firstKeys.equals(secondKeys)) {
                return false;
            }
            Iterator<String> keys = firstObj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!jsonValuesEqual(firstObj.opt(key), secondObj.opt(key))) {
                    return false;
                }
            }
            return true;
        }
        // Anything other than two arrays, such as a number against a string, falls back to
        // Objects.equals.
        if (!(first instanceof JSONArray) || !(second instanceof JSONArray)) {
            return Objects.equals(first, second);
        }
        JSONArray firstArr = (JSONArray) first;
        JSONArray secondArr = (JSONArray) second;
        // Arrays must match in length and then element by element in order.
        if (firstArr.length() != secondArr.length()) {
            return false;
        }
        for (int i = 0; i < firstArr.length(); i++) {
            if (!jsonValuesEqual(firstArr.opt(i), secondArr.opt(i))) {
                return false;
            }
        }
        return true;
    }

    public static Pair findLibraryInApk(Context context, String[] abis, String libraryName, FormatLogger logger) {
        // APKs are searched in getApkPaths order, base first, and within each APK the abis are
        // tried in the order given, so the first listed ABI that has an entry wins.
        for (String apkPath : getApkPaths(context)) {
            ZipFile file = null;
            // Opening the APK may fail transiently, so it is retried a few times
            for (int attempt = 0; attempt < 5; attempt++) {
                try {
                    file = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
                } catch (IOException e) {
                    continue;
                }
                break;
            }
            // If all five open attempts fail, file stays null and this APK is skipped.
            if (file != null) {
                for (int attempt = 0; attempt < 5; attempt++) {
                    for (String abi : abis) {
                        char separatorChar = File.separatorChar;
                        // The entry path is lib, the ABI and the library name joined by
                        // File.separatorChar.
                        String entryPath = "lib" + separatorChar + abi + separatorChar + libraryName;
                        logger.debug("Looking for %s in APK %s...", new Object[]{entryPath, apkPath});
                        ZipEntry entry = file.getEntry(entryPath);
                        if (entry != null) {
                            // The ZipFile stays open and is handed back inside the Pair, so the
                            // caller must close it after reading the entry.
                            Pair holder = new Pair(file, entry);
                            return holder;
                        }
                    }
                }
                // This APK has no matching entry, so it is closed before the next one is tried;
                // null is returned when no APK holds the library.
                try {
                    file.close();
                } catch (IOException e) {}
            }
        }
        return null;
    }

    public static String[] findAbisInApk(Context context, String libraryName) {
        char separatorChar = File.separatorChar;
        // Group 1 captures the directory name between lib and the library name, which may not
        // contain a separator.
        Pattern pattern = Pattern.compile("lib" + separatorChar + "([^\\" + separatorChar + "]*)" + separatorChar + libraryName);
        HashSet<String> abis = new HashSet<>();
        // An APK that cannot be opened is skipped; ABI names from every APK go into one set, so
        // duplicates collapse and the order of the result is unspecified.
        for (String apkPath : getApkPaths(context)) {
            ZipFile file;
            try {
                file = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
            } catch (IOException e) {
                continue;
            }
            Enumeration<? extends ZipEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                Matcher matcher = pattern.matcher(entries.nextElement().getName());
                if (matcher.matches()) {
                    abis.add(matcher.group(1));
                }
            }
            closeQuietly(file);
        }
        return abis.toArray(new String[abis.size()]);
    }

    public static String sha256Hex(byte[] data) {
        try {
            // Any exception from the digest lookup or from hashing is rethrown unchanged through
            // sneakyThrow.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
            return toHex(digest);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String toHex(byte[] data) throws IOException {
        return ListUtils.joinToString(data, "", new IndexedLambda(20), 30);
    }

    public static void requireId(String value) {
        // Accepts 1 to 160 letters, digits, underscores, colons or hyphens spanning the whole
        // string.
        Pattern pattern = Pattern.compile("[A-Za-z0-9_:-]{1,160}");
        if (pattern.matcher(value).matches()) {
            return;
        }
        Require.fail("Failed requirement.");
    }

    public static long requireLongInRange(JSONObject obj, String key, long min, long max) throws JSONException {
        // obj.get throws JSONException when the key is missing; a string value such as "5" is not
        // a Number and fails.
        Object value = obj.get(key);
        if (value instanceof Number) {
            Number number = (Number) value;
            long longValue = number.longValue();
            // The doubleValue comparison rejects fractions: 2.5 truncates to 2, and 2.5 differs
            // from 2.0; both bounds are inclusive.
            if (number.doubleValue() == longValue && min <= longValue && longValue <= max) {
                return longValue;
            }
            Require.fail("Failed requirement.");
            return 0L;
        }
        Require.fail("Failed requirement.");
        return 0L;
    }

    public static LinkedHashMap toMap(JSONObject obj) throws JSONException {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // A LinkedHashMap keeps entries in the order obj.keys() yields them, each value
            // converted by toPlainValue.
            map.put(key, toPlainValue(obj.get(key)));
        }
        return map;
    }

    public static void requireKeys(JSONObject obj, Set expected) {
        Set<String> keys = new HashSet<>();
        for (Iterator<String> it = obj.keys(); it.hasNext();) {
            keys.add(it.next());
        }
        // Set equality: both extra and missing keys fail, and order does not matter.
        if (keys.equals(expected)) {
            return;
        }
        Require.fail("Failed requirement.");
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased, so no check happens at runtime and the original throwable
        // propagates; the declared return type lets callers write throw sneakyThrow(...).
        throw (E) thrown;
    }
}
