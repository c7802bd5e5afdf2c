package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * Stand-in for concurrent-futures' CallbackToFutureAdapter.SafeFuture: the future a completer
 * completes, through its delegate.
 */
public final class CompleterFuture {
    public final ResolvableFuture delegate = ResolvableFuture.create();

    // Fails the future with throwable; true when the future took it.
    public boolean failWith(Throwable throwable) {
        return delegate.setException(throwable);
    }
}
