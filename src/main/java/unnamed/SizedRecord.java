/*
 * An HttpError that also carries a size, a timestamp and a label alongside its error code and
 * message.
 */
package unnamed;

public final class SizedRecord extends HttpError {

    public final int size;
    public final long timestamp;
    public final String label;

    public SizedRecord(
        int errorCode,
        String message,
        int size,
        long timestamp,
        String label
    ) {
        super(errorCode, message);
        this.size = size;
        this.timestamp = timestamp;
        this.label = label;
    }
}
