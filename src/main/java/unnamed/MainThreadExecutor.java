/*
 * Executor holding a volatile Handler, a lock object and a fixed pool of four threads made by
 * NamedThreadFactory(1).
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainThreadExecutor extends BaseExecutor {
    public volatile Handler mainHandler;
    public final Object lock = new Object();
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new NamedThreadFactory(1));
}
