package unnamed;

public final class SizedRecord extends HttpError {

    public final int size;
    public final long timestamp;
    public final String label;

    /**
     * The first two arguments go to HttpError. size, timestamp and label are kept here.
     */
    public SizedRecord(
        int i,
        String str,
        int i2,
        long j,
        String str2
    ) {
        super(i, str);
        this.size = i2;
        this.timestamp = j;
        this.label = str2;
    }
}
