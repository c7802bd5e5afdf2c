package unnamed;

/**
 * Stand-in for LiteRT's native-handle base class (outside code: the LiteRT runtime): holds the raw handle,
 * closes it once through destroy(), and refuses use after close.
 */
public abstract class NativeHandle implements AutoCloseable {
    public final long handle;
    private boolean closed;

    protected NativeHandle(long handle) {
        this.handle = handle;
    }

    // Releases the native resource behind the handle.
    public abstract void destroy();

    public final void ensureOpen() {
        if (closed) {
            throw new IllegalStateException("The native handle is already closed.");
        }
    }

    @Override
    public final void close() {
        if (!closed) {
            closed = true;
            destroy();
        }
    }
}
