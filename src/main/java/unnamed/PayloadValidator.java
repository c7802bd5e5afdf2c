/*
 * Validates two kinds of JSON payload text against strict rules on top-level keys, schema version,
 * account id and list sizes. Each public check parses the text, checks its fixed shape, and then
 * hands the payload or each entry to isSafeJsonValue, which walks the whole tree recursively
 * bounding depth, sizes and keys and vetting image URLs. Every check returns false rather than
 * throwing, so callers only need the boolean.
 */
package unnamed;

import java.net.URI;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PayloadValidator {

  public static boolean isValidOperationsPayload(String payloadJson, String expectedAccountId) {
    try {
      // An empty expected id rejects every payload here, even one whose account_id is also empty.
      if (expectedAccountId.length() == 0) return false;
      // Measures encoded bytes, not characters; the limit is 2 * 1024 * 1024, so a text one byte
      // over 2 MiB fails before parsing.
      if (payloadJson.getBytes(Charsets.DEFAULT).length > 2_097_152) return false;
      JSONObject payload = new JSONObject(payloadJson);
      // Null when the key is absent or not an array; that case is rejected after the key check.
      JSONArray operations = payload.optJSONArray("operations");
      Set payloadKeys = KeyCollections.toSet(KeyCollections.asSequence(payload.keys()));
      Set requiredPayloadKeys
          = ListUtils.setOf(new String[] {"schema_version", "account_id", "operations"});
      // The key set must match exactly: a missing key or any extra key fails.
      if (!payloadKeys.equals(requiredPayloadKeys)) return false;
      // Guards the getInt below, which would otherwise coerce a string such as "1" and let it
      // pass.
      if (!(payload.opt("schema_version") instanceof Integer)) return false;
      if (payload.getInt("schema_version") != 1) return false;
      if (!Equality.areEqual(payload.opt("account_id"), expectedAccountId)) return false;
      if (operations == null) return false;
      // The top-level list holds at most 2000 operations, and each must be a JSON object.
      if (operations.length() > 2000) return false;
      for (int i = 0; i < operations.length(); i++) {
        if (operations.optJSONObject(i) == null) return false;
      }

      // Checks the whole payload from depth 0, so the 2000 limit also bounds every nested array
      // inside the operations.
      return isSafeJsonValue(payload, 0, 2000);
    } catch (Exception e) {
      return false;
    }
  }

  public static boolean isValidEntriesPayload(String payloadJson, String expectedAccountId) {
    try {
      if (payloadJson.getBytes(Charsets.DEFAULT).length > 2_097_152) return false;
      JSONObject payload = new JSONObject(payloadJson);
      JSONArray entries = payload.optJSONArray("entries");
      if (entries == null) return false;

      Set payloadKeys = KeyCollections.toSet(KeyCollections.asSequence(payload.keys()));
      Set requiredPayloadKeys
          = ListUtils.setOf(
              new String[] {"schema_version", "account_id", "started_at", "entries"});
      // Unlike an entry's keys, which may be a subset of the allowed set, the top-level keys must
      // be exactly these four.
      if (!payloadKeys.equals(requiredPayloadKeys)) return false;
      if (!(payload.opt("schema_version") instanceof Integer)) return false;
      if (payload.getInt("schema_version") != 1) return false;
      if (!Equality.areEqual(payload.opt("account_id"), expectedAccountId)) return false;
      if (!(payload.opt("started_at") instanceof String)) return false;
      // At most 1000 entries; each one must be an object and passes the checks below.
      if (entries.length() > 1000) return false;
      for (int i = 0; i < entries.length(); i++) {
        JSONObject entry = entries.optJSONObject(i);
        if (entry == null) return false;
        Set allowedEntryKeys
            = ListUtils.setOf(new String[] {"id", "card", "classification", "confidence",
                "quantity", "created_at", "feedback_state", "feedback_context"});

        Object confidenceRaw = entry.opt("confidence");
        // A non-numeric confidence becomes null and is rejected by the check after the type
        // checks.
        Number confidence = confidenceRaw instanceof Number n ? n : null;
        Object quantityRaw = entry.opt("quantity");
        Object quantity = quantityRaw;
        Iterator<String> entryKeys = entry.keys();
        while (entryKeys.hasNext()) {
          if (!allowedEntryKeys.contains(entryKeys.next())) return false;
        }
        if (!(entry.opt("id") instanceof String)) return false;
        if (!(entry.opt("card") instanceof JSONObject)) return false;
        if (!(entry.opt("classification") instanceof String)) return false;
        if (confidence == null) return false;
        double confidenceNumber = confidence.doubleValue();
        // Also rejects NaN
        if (!(Math.abs(confidenceNumber) <= Double.MAX_VALUE)) return false;
        // Inclusive range: 0.0 and 1.0 pass, 1.01 fails.
        if (!(0.0 <= confidenceNumber && confidenceNumber <= 1.0)) return false;
        // Only values org.json parses as Integer pass, so a quantity written as 2.0 (a Double) or
        // too large for an int (a Long) fails.
        if (!(quantity instanceof Integer)) return false;
        int quantityNum = ((Number) quantity).intValue();
        // Allows 1 through 100000 inclusive; 0 and 100001 fail.
        if (quantityNum < 1 || quantityNum >= 100_001) return false;
        if (!(entry.opt("created_at") instanceof String)) return false;
        // Optional, but when present, even as JSON null, it must be exactly "saved" or
        // "unconfirmed".
        if (entry.has("feedback_state")) {
          Object feedbackState = entry.opt("feedback_state");
          boolean isValidFeedbackState = false;
          if (ListUtils.listOf(new String[] {
                   "saved", "unconfirmed"
                               }).contains(feedbackState)) {
            isValidFeedbackState = true;
          }
          if (!isValidFeedbackState) return false;
        }

        // Each entry is checked from depth 0 with 1000 as the array limit, which also covers
        // feedback_context, an entry key whose shape is checked only here.
        if (!isSafeJsonValue(entry, 0, 1000)) return false;
      }

      return true;
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * Checks nesting depth, string and container sizes, forbidden keys, and that image URLs are
   * https with a host and without user info.
   */
  public static boolean isSafeJsonValue(Object value, int depth, int maxItems) throws JSONException {
    // The value at depth 10 is still checked; any child of it fails, so a tree nests at most 11
    // levels below the value passed in.
    if (depth > 10) return false;
    if (Equality.areEqual(value, JSONObject.NULL)) return true;
    if (value instanceof Number) return true;
    if (value instanceof Boolean) return true;
    // Length counts UTF-16 chars, so the limit is 16384 chars.
    if (value instanceof String) return ((String) value).length() <= 16384;
    if (value instanceof JSONArray) {
      JSONArray array = (JSONArray) value;
      // The same maxItems bound applies to arrays at every depth.
      if (array.length() > maxItems) return false;
      for (int i = 0; i < array.length(); i++) {
        if (!isSafeJsonValue(array.get(i), depth + 1, maxItems))
          return false;
      }
      return true;
    }
    if (value instanceof JSONObject) {
      JSONObject object = (JSONObject) value;
      // Objects may hold at most 100 keys, each at most 100 chars.
      if (object.length() > 100) return false;
      Iterator<String> keys = object.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        if (key.length() > 100) return false;
        // Lowercased before lookup, so a forbidden key fails in any letter case.
        if (SafeValues.FORBIDDEN_KEYS.contains(key.toLowerCase(Locale.ROOT))) return false;
        // Matches these two names only in exact lowercase; a non-null value must be a string URI.
        if (ListUtils.listOf(new String[] {
                 "image_url", "image_large_url"
                                 }).contains(key)
            && !Equality.areEqual(object.get(key), JSONObject.NULL)) {
          Object imageValue = object.get(key);
          String raw = imageValue instanceof String s ? s : null;
          if (raw == null) return false;
          try {
            URI uri = new URI(raw);
            // A value whose scheme is http, or that has no scheme, fails.
            if (!PathUtils.sameText(uri.getScheme(), "https")) return false;
            // A relative or opaque URI has no host and fails.
            if (uri.getHost() == null) return false;
            if (uri.getUserInfo() != null) return false;
          } catch (Exception e) {
            return false;
          }
        }
        // The URL value is also recursed, so it still faces the string length limit.
        if (!isSafeJsonValue(object.get(key), depth + 1, maxItems))
          return false;
      }
      return true;
    }
    // Any other type, such as a Java object not produced by parsing, fails.
    return false;
  }
}
