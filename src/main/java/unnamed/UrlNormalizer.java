package unnamed;

import java.net.URI;
import java.util.Locale;

/** Brings a link to the form the app records: an absolute http(s) or app link, or null. */
public final class UrlNormalizer {
    private UrlNormalizer() {
    }

    // Trimmed and parsed; the scheme and host lower-cased and the fragment dropped. Links longer
    // than 4096 chars, relative links and links without a host are not recorded (null).
    public static String normalize(String link) {
        String text = PathUtils.trim(link).toString();
        if (text.isEmpty() || text.length() > 4096) {
            return null;
        }
        try {
            URI uri = new URI(text);
            if (uri.getScheme() == null || uri.getHost() == null) {
                return null;
            }
            StringBuilder out = new StringBuilder(uri.getScheme().toLowerCase(Locale.ROOT)).append("://");
            if (uri.getRawUserInfo() != null) {
                out.append(uri.getRawUserInfo()).append('@');
            }
            out.append(uri.getHost().toLowerCase(Locale.ROOT));
            if (uri.getPort() != -1) {
                out.append(':').append(uri.getPort());
            }
            out.append(uri.getRawPath() == null ? "" : uri.getRawPath());
            if (uri.getRawQuery() != null) {
                out.append('?').append(uri.getRawQuery());
            }
            return out.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
