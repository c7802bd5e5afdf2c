package unnamed;

/**
 * Stand-in for the capture session holder whose page query PageFetchContinuation runs.
 */
public final class CaptureSessionHolder {
    public final PageQuery query;

    public CaptureSessionHolder(PageQuery query) {
        this.query = query;
    }

    public static PageQuery pageQuery(CaptureSessionHolder holder) {
        return holder.query;
    }
}
