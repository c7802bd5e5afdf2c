package unnamed;

import androidx.concurrent.futures.ResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for CameraX's future helper as BackgroundTaskCoroutine (kind 16) calls it.
 */
public final class FutureUtils {
    private FutureUtils() {
    }

    // A view of future that takes future's outcome once it is done; cancelling the view leaves future
    // running.
    public static ListenableFuture wrap(ListenableFuture future) {
        ResolvableFuture<Object> view = ResolvableFuture.create();
        future.addListener(() -> view.setFuture(future), DirectExecutors.get());
        return view;
    }
}
