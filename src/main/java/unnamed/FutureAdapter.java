package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * concurrent-futures' CallbackToFutureAdapter: a future that the resolver completes through a
 * completer; the resolver's tag names it, and a resolver that throws fails it.
 */
public final class FutureAdapter {
    private FutureAdapter() {
    }

    public static ListenableFuture getFuture(FutureResolver resolver) {
        CompleterHolder completer = new CompleterHolder();
        CompleterFuture future = new CompleterFuture();
        completer.completer = future;
        completer.tag = resolver.getClass();
        try {
            Object tag = resolver.attach(completer);
            if (tag != null) {
                completer.tag = tag;
            }
        } catch (Exception e) {
            future.failWith(e);
        }
        return future.delegate;
    }
}
