/*
 * Runs a two-step sign-in against a fixed backend. start sends a code challenge and this client's
 * id, checks the returned transaction id, authorization URL and expiry, and wraps them in a
 * MethodChannel; redeem later sends the transaction id with the code verifier and turns the reply
 * into a UserSession. Both go through request, which does one HTTPS exchange with size and time
 * limits and turns any non-2xx reply into an AuthException carrying a short code. The class also
 * backs the constants FLAT and HALF_OPENED, which only carry a name for toString, and variant
 * tells the two uses apart.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.time.Instant;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppleAuthClient {
   // 0 for the named constants, 1 for the auth client
   public final int variant;
   public final String clientId;

   /**
    * Auth-client form: the fixed client id is checked against the two accepted ids. Require.fail
    * is expected to throw, and throw null stops the constructor if it returns.
    */
   public AppleAuthClient() {
      this.variant = 1;
      this.clientId = "android";
      if (!ListUtils.listOf(new String[]{"android_preview", "android"}).contains(this.clientId)) {
         Require.fail("Failed requirement.");
         throw null;
      }
   }

   /**
    * Constant form used by FLAT and HALF_OPENED; the name is stored in clientId without the
    * membership check.
    */
   public AppleAuthClient(String clientId) {
      this.variant = 0;
      this.clientId = clientId;
   }

   @Override
   public String toString() {
      // Variant 0 prints the constant's name; the auth client falls back to Object's
      // class-and-hash text.
      switch (this.variant) {
         case 0:
            return this.clientId;
         default:
            return super.toString();
      }
   }

   public static final AppleAuthClient FLAT = new AppleAuthClient("FLAT");
   public static final AppleAuthClient HALF_OPENED = new AppleAuthClient("HALF_OPENED");

   /**
    * Failures from request propagate as thrown. The reply's top-level object is converted to
    * nested maps and handed over with the current time and the provider label apple.
    */
   public UserSession redeem(String transactionId, String codeVerifier) throws IOException, JSONException, AuthException {
      JSONObject json = this.request("redeem", new JSONObject().put("transaction_id", transactionId).put("code_verifier", codeVerifier));
      return UserSessionFactory.fromAuthResult(
         jsonToMap(json),
            Instant.now(),
         "apple"
      );
   }

   /**
    * Walks the keys in the order json.keys() yields them and keeps that order in the
    * LinkedHashMap. JSONObject.NULL becomes Java null and nested objects recurse into nested maps;
    * arrays and scalars stay as json.get returns them. For example {"a":null,"b":{"c":1}} gives
    * a→null and b→{c→1}.
    */
   public static LinkedHashMap jsonToMap(JSONObject json) throws JSONException {
      KeySequence keys = KeyCollections.asSequence(json.keys());
      LinkedHashMap map = new LinkedHashMap();
      Iterator keyIterator = ((KeyIterable) keys).iterator();
      while (keyIterator.hasNext()) {
         Object key = keyIterator.next();
         Object value = json.get((String) key);
         if (Equality.areEqual(value, JSONObject.NULL)) {
            value = null;
         } else if (value instanceof JSONObject) {
            value = jsonToMap((JSONObject) value);
         }
         map.put(key, value);
      }
      return map;
   }

   /**
    * Each check that fails calls Require.fail and then returns null. Missing keys, a bad URI or an
    * unparsable expiry throw, and the catch rethrows every such exception unchanged, checked ones
    * included, without wrapping.
    */
   public MethodChannel start(String codeChallenge) {
      try {
         JSONObject json = this.request("start", new JSONObject().put("code_challenge", codeChallenge).put("client", this.clientId));
         String transactionId = json.getString("transaction_id");
         String authorizationUrlStr = json.getString("authorization_url");
         String expiresAtStr = json.getString("expires_at");
         Instant now = Instant.now();
         // The transaction id must match its pattern. The URL and expiry strings are bounded at
         // 8192 and 80 characters before any parsing.
         if (AuthPatterns.TRANSACTION_ID.matches(transactionId) && authorizationUrlStr.length() <= 8192 && expiresAtStr.length() <= 80) {
            URI uri = new URI(authorizationUrlStr);
            // Port -1 means the URL names no port. The host and path must match exactly, and user
            // info or a fragment rejects the URL.
            if (Equality.areEqual(uri.getScheme(), "https") && Equality.areEqual(uri.getHost(), "appleid.apple.com") && uri.getPort() == -1 && uri.getRawUserInfo() == null && uri.getRawFragment() == null && Equality.areEqual(uri.getRawPath(), "/auth/authorize")) {
               String query = uri.getRawQuery();
               // The query must be present and not blank; its parameters are not inspected.
               if (query != null && !PathUtils.isBlank(query)) {
                  Instant expiry = Instant.parse(expiresAtStr);
                  // Expiry must be strictly after now and at most 600 seconds ahead: now+300s and
                  // now+600s pass, while now itself or now+601s fail.
                  if (expiry.isAfter(now) && !expiry.isAfter(now.plusSeconds(600L))) {
                     return new MethodChannel(5, transactionId, authorizationUrlStr, expiry);
                  }
                  Require.fail("Failed requirement.");
                  return null;
               }
            }
            Require.fail("Failed requirement.");
            return null;
         }
         Require.fail("Failed requirement.");
         return null;
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * Sends one request to the base URL with path appended: POST with the JSON body when json is
    * given, GET when it is null. Returns the parsed body on a 2xx status and throws AuthException
    * otherwise; the finally block disconnects on every path.
    */
   public JSONObject request(final String path, final JSONObject json) throws IOException, AuthException {
      try {
         final URLConnection connection = new URL("https://backend.example/auth/apple/web/".concat(path)).openConnection();
         HttpsURLConnection https = (HttpsURLConnection) connection;
         try {
            // Redirects are not followed, so a 3xx reply is handled as a non-2xx status.
            // Connecting waits up to 10 s and each read up to 15 s.
            https.setInstanceFollowRedirects(false);
            https.setConnectTimeout(10_000);
            https.setReadTimeout(15_000);
            https.setRequestMethod(json == null ? "GET" : "POST");
            https.setRequestProperty("Accept", "application/json");
            https.setRequestProperty("Cache-Control", "no-store");
            if (json != null) {
               https.setDoOutput(true);
               https.setRequestProperty("Content-Type", "application/json");
               // On a write failure the stream is closed with that failure kept as the primary
               // exception; on success it is closed before the response is read.
               OutputStream output = https.getOutputStream();
               try {
                  byte[] bytes = json.toString().getBytes(Charsets.DEFAULT);
                  output.write(bytes);
               } catch (Throwable e) {
                  Closeables.closeSuppressed(output, e);
                  throw e;
               }
               output.close();
            }

            int code = https.getResponseCode();
            // Non-2xx bodies come from the error stream, which can be null; then the body is empty
            // and later fails JSON parsing.
            InputStream stream = 200 <= code && code < 300 ? https.getInputStream() : https.getErrorStream();
            byte[] raw;
            if (stream != null) {
               try {
                  ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                  byte[] chunk = new byte[8192];

                  // Reads at most one byte past the limit so oversized bodies can be detected.
                  int read;
                  // Example: with 131072 bytes buffered, the next read asks for at most 1 byte; if
                  // one arrives the size becomes 131073 and the loop stops, so raw.length above
                  // the limit marks an oversized body. End of stream (-1) also ends the loop.
                  while (buffer.size() <= 131072 && (read = stream.read(chunk, 0, Math.min(8192, 131072 - buffer.size() + 1))) >= 0) {
                     buffer.write(chunk, 0, read);
                  }

                  raw = buffer.toByteArray();
               } catch (Throwable e) {
                  Closeables.closeSuppressed(stream, e);
                  throw e;
               }
               stream.close();
            } else {
               raw = new byte[0];
            }

            // Oversized bodies are rejected as auth_failed before parsing, whatever the status.
            if (raw.length > 131072) {
               throw new AuthException("auth_failed");
            }

            JSONObject body;
            // Any body that is not one JSON object, an empty one included, becomes auth_failed,
            // even for error statuses.
            try {
               Charset charset = Charsets.DEFAULT;
               String text = new String(raw, charset);
               body = new JSONObject(text);
            } catch (Exception e) {
               throw new AuthException("auth_failed");
            }

            // Maps detail.code to the thrown code: auth_expired folds into auth_stale;
            // auth_pending, auth_stale, auth_cancelled and auth_unavailable keep their own value;
            // anything else becomes auth_failed. With org.json, optString gives an empty string
            // for a missing code, which falls to the default, so null only occurs when detail
            // itself is absent.
            if (200 > code || code >= 300) {
               String errorCode = "auth_pending";
               JSONObject detail = body.optJSONObject("detail");
               String detailCode = detail != null ? detail.optString("code") : null;
               if (detailCode != null) {
                  switch (detailCode) {
                     case "auth_stale":
                        errorCode = "auth_stale";
                        break;
                     case "auth_expired":
                        errorCode = "auth_stale";
                        break;
                     case "auth_pending":
                        break;
                     case "auth_cancelled":
                        errorCode = "auth_cancelled";
                        break;
                     case "auth_unavailable":
                        errorCode = "auth_unavailable";
                        break;
                     default:
                        errorCode = "auth_failed";
                        break;
                  }
               } else {
                  errorCode = "auth_failed";
               }
               throw new AuthException(errorCode);
            }

            return body;
         } finally {
            https.disconnect();
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * Throws the given throwable as is. T is inferred as an unchecked type at each call, so checked
    * exceptions pass without a declaration; the RuntimeException return type only lets callers
    * write throw rethrow(e).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
