package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for WorkManagerTaskExecutor's main-thread executor (an R8-merged lambda class; kind 2
 * here): posts each task to the main thread, as its owner's main-thread handler does.
 */
public final class MainThreadPoster implements Executor {
    public final int kind;
    public final Object owner;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MainThreadPoster(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void execute(Runnable task) {
        mainHandler.post(task);
    }
}
