package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.MessageDigest;

import org.json.JSONObject;

public final class CurrencyPreferenceStore {
    public final SharedPreferences preferences;

    public CurrencyPreferenceStore(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("bulkbuildr.display-currency", 0);
        sharedPreferences.getClass();
        context.getClass();
        this.preferences = sharedPreferences;
    }

    public final String getCurrency(CurrencyRequest currencyRequest, String str) {
        currencyRequest.getClass();
        str.getClass();
        try {
            SharedPreferences sharedPreferences = this.preferences;
            String cacheKey = currencyRequest.key;
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = cacheKey.getBytes(Charsets.UTF_8);
            bytes.getClass();
            byte[] digest = messageDigest.digest(bytes);
            digest.getClass();
            String hashedKey = ListUtils.joinToString(digest, "", new LockPool(3), 30);
            String storedJson = sharedPreferences.getString(hashedKey, null);
            if (storedJson == null) {
                storedJson = "{}";
            }
            JSONObject jSONObject = new JSONObject(storedJson);
            String optString = jSONObject.optString("currency");
            String optString2 = jSONObject.optString("session_fingerprint");
            String requestFingerprint = currencyRequest.sessionFingerprint;
            if (!Equality.areEqual(optString2, requestFingerprint) || !CurrencyBindingHandler.SUPPORTED_CURRENCIES.contains(optString)) {
                optString = str;
            }
            optString.getClass();
            return optString;
        } catch (Exception unused) {
            return str;
        }
    }
}
