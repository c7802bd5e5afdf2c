/*
 * HTTP error carrying a status code, a detail code and an extra long alongside the base code and
 * message.
 */
package unnamed;

public final class HttpStatusException extends HttpError {
    public final int statusCode;
    public final int detailCode;
    public final long extra;

    public HttpStatusException(int errorCode, String message, int statusCode, int detailCode, long extra) {
        super(errorCode, message);
        this.statusCode = statusCode;
        this.detailCode = detailCode;
        this.extra = extra;
    }
}
