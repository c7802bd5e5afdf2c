package unnamed;

/**
 * A result of an image pipeline that is closed once released (TaskRunnable kind 6).
 */
public final class CloseableResult {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
