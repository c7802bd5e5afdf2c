package unnamed;

import java.net.URL;

/**
 * The CCT upload's outcome: the HTTP status, the redirect location (301, 302, 307), the wait before
 * the next upload and the NID cookie.
 */
public final class TransportResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestWaitMillis;
    public final String cookie;

    public TransportResponse(int code, URL redirectUrl, long nextRequestWaitMillis, String cookie) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
        this.cookie = cookie;
    }
}
