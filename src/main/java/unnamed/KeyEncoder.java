package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The pref key of an account's onboarding flag (PreferenceBooleanWriter mode 0): "0.5." and the
 * lower-case hex SHA-256 of the account id, the key HashedPrefLookup scheme 0 reads it under.
 */
public final class KeyEncoder {
    private KeyEncoder() {
    }

    public static String encode(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(Charsets.UTF_8));
            return "0.5.".concat(ListUtils.joinToString(digest, "", new LockPool(5), 30));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
