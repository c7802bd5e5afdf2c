package unnamed;

import java.util.concurrent.Future;
import kotlinx.coroutines.DisposableHandle;

/**
 * Stand-in for kotlinx's DisposableFutureHandle: disposing cancels the scheduled future.
 */
public final class FutureDisposable implements DisposableHandle {
    public final Future future;

    public FutureDisposable(Future future) {
        this.future = future;
    }

    @Override
    public void dispose() {
        this.future.cancel(false);
    }
}
