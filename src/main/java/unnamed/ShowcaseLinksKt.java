/*
 * Checks and rebuilds in-app profile links, decodes bytes as strict UTF-8 text, and reads streams
 * up to a size limit. parseProfileUrl accepts only an https link to one fixed host with no port,
 * user info or backslash, whose path is exactly showcase, profile and an id. It then rebuilds a
 * normalized URI that keeps at most one collection parameter. Every rejection, and any exception
 * while parsing or decoding, gives null. readLimited is the one helper that lets failures escape.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public abstract class ShowcaseLinksKt {
    public static final PatternMatcher emptyText = new PatternMatcher("");

    public static String decodeUtf8(byte[] bytes) {
        try {
            // Empty input and input over 20,000,000 bytes return null before any decoding.
            if (bytes.length == 0 || bytes.length > 20000000) {
                return null;
            }
            // Strict decoding: malformed or unmappable input makes the whole decode fail.
            CharsetDecoder decoder = Charsets.UTF_8.newDecoder();
            decoder.onMalformedInput(CodingErrorAction.REPORT);
            decoder.onUnmappableCharacter(CodingErrorAction.REPORT);
            // The decoded text goes through PathUtils.stripChars. If nothing is left, null is
            // returned instead of an empty string.
            String text = PathUtils.stripChars(decoder.decode(ByteBuffer.wrap(bytes)).toString(), "");
            if (text.length() > 0) {
                return text;
            }
            return null;
        } catch (Exception unused) {
            // Any decoding error, including input the decoder reports as malformed, yields null.
            return null;
        }
    }

    public static URI parseProfileUrl(String str) {
        str.getClass();
        try {
            String uri = PathUtils.trim(str).toString();
            if (!PathUtils.contains(uri, "://")) {
                uri = "https://".concat(uri);
            }
            URI parsedUri = new URI(uri);
            String path = parsedUri.getPath();
            path.getClass();
            // Empty pieces from the split are dropped below, and only the non-empty ones count as
            // segments.
            Iterable pathParts = PathUtils.split(path, new char[]{}, 6);
            ArrayList segments = new ArrayList();
            for (Object part : pathParts) {
                if (((String) part).length() > 0) {
                    segments.add(part);
                }
            }
            // Only https on the fixed host with no explicit port and no user info goes on.
            // Everything else falls through to null.
            if (PathUtils.equalsNullSafe(parsedUri.getScheme(), "https") && PathUtils.equalsNullSafe(parsedUri.getHost(), "app.vendor.example") && parsedUri.getPort() == -1 && parsedUri.getUserInfo() == null) {
                String rawAuthority = parsedUri.getRawAuthority();
                rawAuthority.getClass();
                // The raw authority must also have no colon, which is stricter than the getPort
                // check alone.
                if (!PathUtils.containsChar(rawAuthority, ':')) {
                    // The whole input must contain no backslash. The path must have exactly three
                    // segments, with showcase first and profile second.
                    if (!PathUtils.containsChar(uri, '\\') && segments.size() == 3 && PathUtils.equalsNullSafe((String) segments.get(0), "showcase")) {
                        if (PathUtils.equalsNullSafe((String) segments.get(1), "profile")) {
                            CharSequence charSequence = (CharSequence) segments.get(2);
                            Pattern compile = Pattern.compile("");
                            compile.getClass();
                            charSequence.getClass();
                            // The third segment, the profile id, must fully match the pattern and
                            // must not contain "..".
                            if (compile.matcher(charSequence).matches() && !PathUtils.contains((CharSequence) segments.get(2), "..")) {
                                String rawQuery = parsedUri.getRawQuery();
                                // A missing query is treated as empty, which gives no parameters.
                                if (rawQuery == null) {
                                    rawQuery = "";
                                }
                                Iterable queryParts = PathUtils.split(rawQuery, new char[]{}, 6);
                                ArrayList parameters = new ArrayList();
                                for (Object part : queryParts) {
                                    if (((String) part).length() > 0) {
                                        parameters.add(part);
                                    }
                                }
                                ArrayList pairs = new ArrayList(CollectionSizes.sizeOrDefault(parameters));
                                for (Object parameter : parameters) {
                                    // Each parameter splits into at most two parts. The key is
                                    // URL-decoded as UTF-8, and so is the value, which becomes
                                    // empty when there is no second part.
                                    List keyValue = PathUtils.split((String) parameter, new char[]{}, 2);
                                    pairs.add(new KeyValuePair(URLDecoder.decode((String) keyValue.get(0), "UTF-8"), keyValue.size() == 2 ? URLDecoder.decode((String) keyValue.get(1), "UTF-8") : ""));
                                }
                                ArrayList collectionParams = new ArrayList();
                                for (Object pair : pairs) {
                                    if (Equality.areEqual(((KeyValuePair) pair).key, "collection")) {
                                        collectionParams.add(pair);
                                    }
                                }
                                // More than one collection parameter rejects the link. All other
                                // parameters are left out of the result.
                                if (collectionParams.size() <= 1) {
                                    for (Object param : collectionParams) {
                                        // A collection value that emptyText does not match rejects
                                        // the whole link.
                                        if (!emptyText.matches((String) ((KeyValuePair) param).value)) {
                                            return null;
                                        }
                                    }
                                    Object profileId = segments.get(2);
                                    KeyValuePair openedPage;
                                    if (collectionParams.isEmpty()) {
                                        openedPage = null;
                                    } else {
                                        openedPage = (KeyValuePair) collectionParams.get(0);
                                    }
                                    // The rebuilt URI uses the fixed host and path with the id as
                                    // found. The collection value is re-encoded with URLEncoder,
                                    // so a space in it comes back as + in the query.
                                    return new URI("https://app.vendor.example/showcase/profile/" + profileId + (openedPage != null ? "?collection=" + URLEncoder.encode((String) openedPage.value, "UTF-8") : ""));
                                }
                            }
                            return null;
                        }
                    }
                }
            }
            return null;
        } catch (Exception unused) {
            // Any exception ends here as null, such as URISyntaxException from new URI or an
            // unsupported encoding.
            return null;
        }
    }

    /**
     * Reads the whole stream into memory in 8192-byte chunks. Before each chunk is stored, the
     * total it would reach is checked against limit. A stream of exactly limit bytes is accepted,
     * and one byte more leads to Require.fail.
     */
    public static byte[] readLimited(InputStream inputStream, int limit) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            while (true) {
                int read = inputStream.read(buffer);
                if (read < 0) {
                    break;
                } else if (byteArrayOutputStream.size() + read > limit) {
                    Require.fail("This file is too large.");
                    return null;
                } else {
                    byteArrayOutputStream.write(buffer, 0, read);
                }
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            byteArray.getClass();
            return byteArray;
        } catch (Throwable th) {
            // Any Throwable, checked ones such as IOException included, is rethrown as is, without
            // wrapping.
            throw sneakyThrow(th);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that declares none, because
     * the type is erased. The RuntimeException return type only lets callers write throw, since
     * the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
