/*
 * Keeps one display currency per account in private SharedPreferences, stored as a JSON object of
 * currency and session fingerprint. The entry's key is the SHA-256 digest of the account id,
 * turned into a string by ListUtils.joinToString. getCurrency returns the stored currency only
 * while the fingerprint matches and the currency is supported; otherwise, and on any failure, it
 * returns the caller's fallback.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.MessageDigest;

import org.json.JSONObject;

public final class CurrencyPreferenceStore implements CurrencyStorage {
    public final SharedPreferences preferences;

    public CurrencyPreferenceStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so the file belongs to this app alone.
        SharedPreferences sharedPreferences = context.getSharedPreferences("bulkbuildr.display-currency", 0);
        // These getClass calls throw NullPointerException on a null value before the field is set.
        sharedPreferences.getClass();
        context.getClass();
        this.preferences = sharedPreferences;
    }

    public final String getCurrency(CurrencyRequest currencyRequest, String str) {
        currencyRequest.getClass();
        str.getClass();
        try {
            SharedPreferences sharedPreferences = this.preferences;
            String cacheKey = currencyRequest.accountId;
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = cacheKey.getBytes(Charsets.UTF_8);
            bytes.getClass();
            byte[] digest = messageDigest.digest(bytes);
            digest.getClass();
            // Must match the key derivation in write exactly, or saved entries are never found.
            String hashedKey = ListUtils.joinToString(digest, "", new LockPool(3), 30);
            String storedJson = sharedPreferences.getString(hashedKey, null);
            if (storedJson == null) {
                // An absent entry parses as an empty object, so the checks below run instead of a
                // parse failure.
                storedJson = "{}";
            }
            JSONObject jSONObject = new JSONObject(storedJson);
            String optString = jSONObject.optString("currency");
            String optString2 = jSONObject.optString("session_fingerprint");
            String requestFingerprint = currencyRequest.sessionFingerprint;
            // Example: a stored fingerprint s1 read with request fingerprint s2 returns the
            // fallback, as does a stored currency not in SUPPORTED_CURRENCIES.
            if (!Equality.areEqual(optString2, requestFingerprint) || !CurrencyBindingHandler.SUPPORTED_CURRENCIES.contains(optString)) {
                optString = str;
            }
            optString.getClass();
            return optString;
        } catch (Exception unused) {
            // Digest, charset and JSON errors all yield the fallback instead of propagating.
            return str;
        }
    }

    // Stores the chosen currency for the account in the form getCurrency reads: {currency,
    // session_fingerprint} under the hex SHA-256 of the account id. Answers whether it was saved.
    @Override
    public final Object write(CurrencyRequest currencyRequest, String currency) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(currencyRequest.accountId.getBytes(Charsets.UTF_8));
            String hashedKey = ListUtils.joinToString(digest, "", new LockPool(3), 30);
            String json = new JSONObject().put("currency", currency)
                    .put("session_fingerprint", currencyRequest.sessionFingerprint).toString();
            // commit writes synchronously, and its boolean, boxed to Object, reports whether the
            // write succeeded.
            return this.preferences.edit().putString(hashedKey, json).commit();
        } catch (Exception unused) {
            return false;
        }
    }
}
