package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for what gives one of the futures BackgroundTaskCoroutine (kind 16) waits on together.
 */
public interface FutureProvider {
    ListenableFuture future();
}
