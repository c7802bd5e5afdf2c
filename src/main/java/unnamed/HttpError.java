package unnamed;

/**
 * One name for several roles. Here (HttpStatusException, SizedRecord) it is a base that keeps an
 * int code and a message. CardScanner (the app) throws it as its Flutter channel error.
 */
public class HttpError extends RuntimeException {
    public final int errorCode;

    public HttpError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    // CardScanner's Flutter channel error (FlutterError): its code and details as Dart gets them.
    public String code;
    public Object details;

    public HttpError(String code, String message, Object details) {
        super(message);
        this.errorCode = 0;
        this.code = code;
        this.details = details;
    }
}
