package unnamed;

import java.net.URI;

/** The public links the app opens or shares for Dart (BridgeHandler kind 12). */
public final class PublicLinkUtils {
    private PublicLinkUtils() {
    }

    // The link as it is opened: an absolute https link with a host and no user info, at most 4096
    // chars; anything else is null.
    public static String sanitize(String link) {
        if (link.isEmpty() || link.length() > 4096) {
            return null;
        }
        try {
            URI uri = new URI(link);
            if (!"https".equalsIgnoreCase(uri.getScheme()) || uri.getHost() == null || uri.getHost().isEmpty()
                    || uri.getRawUserInfo() != null) {
                return null;
            }
            return uri.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
