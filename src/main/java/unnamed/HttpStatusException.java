package unnamed;

public final class HttpStatusException extends HttpError {
    public final int statusCode;
    public final int detailCode;
    public final long extra;

    public HttpStatusException(int i, String str, int i2, int i3, long j) {
        super(i, str);
        // The first two arguments go to HttpError; the remaining three are stored here.
        this.statusCode = i2;
        this.detailCode = i3;
        this.extra = j;
    }
}
