package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * concurrent-futures' CallbackToFutureAdapter.Completer as the tasks use it: completes its future
 * with a value or an exception, once (DispatchTask kinds 16, 17 and the surface request; TaskRunnable
 * kind 9).
 */
public final class ResultCompleter {
    public final ResolvableFuture future = ResolvableFuture.create();

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable error) {
        return future.setException(error);
    }
}
