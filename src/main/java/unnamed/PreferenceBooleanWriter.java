/*
 * Two-argument function that writes a boolean flag for a string key into SharedPreferences and
 * returns, boxed, whether commit succeeded. In mode 0, true is stored under an encoded form of the
 * key, and false removes that entry. Any other mode stores the value, true or false, under a name
 * built from the SHA-256 digest of the key's UTF-8 bytes.
 */
package unnamed;

import android.content.SharedPreferences;

import java.security.MessageDigest;

import kotlin.jvm.functions.Function2;

public final class PreferenceBooleanWriter implements Function2 {
    public final int mode;
    public final SharedPreferences preferences;

    public PreferenceBooleanWriter(SharedPreferences sharedPreferences, int mode) {
        this.mode = mode;
        this.preferences = sharedPreferences;
    }

    @Override
    public final Object invoke(Object keyArg, Object valueArg) {
        try {
            boolean committed;
            String key = (String) keyArg;
            // A null or non-Boolean value fails here before any edit starts, and a non-String key
            // fails at the cast above.
            boolean booleanValue = ((Boolean) valueArg).booleanValue();
            switch (this.mode) {
                case 0:
                    key.getClass();
                    SharedPreferences.Editor editor = this.preferences.edit();
                    String storedKey = KeyEncoder.encode(key);
                    if (booleanValue) {
                        editor.putBoolean(storedKey, true);
                    } else {
                        // In this mode false leaves no entry behind, rather than a stored false.
                        editor.remove(storedKey);
                    }
                    // commit writes synchronously and returns whether the write succeeded; that
                    // result becomes the function's return value.
                    committed = editor.commit();
                    break;
                default:
                    // Stores the flag under a key derived from the SHA-256 digest of the key.
                    key.getClass();
                    SharedPreferences.Editor hashEditor = this.preferences.edit();
                    // Only this branch can throw NoSuchAlgorithmException, which the catch below
                    // rethrows unchanged.
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                    byte[] bytes = key.getBytes(Charsets.UTF_8);
                    bytes.getClass();
                    byte[] digest = messageDigest.digest(bytes);
                    digest.getClass();
                    // The 32 digest bytes, each formatted through LockPool, are joined into the
                    // stored key name. Equal input keys therefore always give the same name, and
                    // the plain key is never stored.
                    committed = hashEditor.putBoolean(ListUtils.joinToString(digest, "", new LockPool(7), 30), booleanValue).commit();
                    break;
            }
            return Boolean.valueOf(committed);
        } catch (Throwable thrown) {
            // Every failure surfaces as the original throwable, unwrapped, so callers see the
            // checked exception itself.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the checked exception passes the
        // compiler; this method never returns normally.
        throw (T) thrown;
    }
}
