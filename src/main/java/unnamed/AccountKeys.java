package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The pref key of an account's artist-highlight selection (ArtistHighlightSettings): the lower-case
 * hex SHA-256 of the account id, as the app's other per-account prefs are keyed.
 */
public final class AccountKeys {
    private AccountKeys() {
    }

    public static String keyFor(String accountId) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(accountId.getBytes(Charsets.UTF_8));
            return ListUtils.joinToString(digest, "", new LockPool(7), 30);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
