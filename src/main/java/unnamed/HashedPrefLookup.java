/*
 * Answers whether a string key is flagged in SharedPreferences. The lookup uses a key derived from
 * the SHA-256 digest of the string's UTF-8 bytes, not the raw string. The scheme fixed at
 * construction decides how the digest becomes a preference key. A key that is absent reads as
 * false.
 */
package unnamed;

import android.content.SharedPreferences;

import java.security.MessageDigest;

public final class HashedPrefLookup implements CallbackInterface {
   public final int scheme;
   public final SharedPreferences preferences;

   public HashedPrefLookup(SharedPreferences preferences, int scheme) {
      this.scheme = scheme;
      this.preferences = preferences;
   }

   @Override
   public final Object apply(Object value) {
      try {
         int scheme = this.scheme;
         SharedPreferences preferences = this.preferences;
         String key = (String)value;
         boolean result;
         // Scheme 0 adds a fixed prefix and renders the bytes with LockPool(5); every other scheme
         // value uses LockPool(7) and no prefix.
         switch (scheme) {
            case 0: {
               key.getClass();
               MessageDigest digest = MessageDigest.getInstance("SHA-256");
               byte[] bytes = key.getBytes(Charsets.UTF_8);
               bytes.getClass();
               byte[] hash = digest.digest(bytes);
               hash.getClass();
               result = preferences.getBoolean("0.5.".concat(ListUtils.joinToString(hash, "", new LockPool(5), 30)), false);
               break;
            }
            default: {
               key.getClass();
               MessageDigest digest = MessageDigest.getInstance("SHA-256");
               byte[] bytes = key.getBytes(Charsets.UTF_8);
               bytes.getClass();
               byte[] hash = digest.digest(bytes);
               hash.getClass();
               result = preferences.getBoolean(ListUtils.joinToString(hash, "", new LockPool(7), 30), false);
               break;
            }
         }
         return result;
      } catch (Throwable error) {
         // MessageDigest.getInstance declares a checked exception; rethrow lets it leave apply,
         // whose signature declares none.
         throw rethrow(error);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Erasure turns the cast to T into a no-op, so the original throwable is thrown unchanged.
      throw (T)thrown;
   }
}
