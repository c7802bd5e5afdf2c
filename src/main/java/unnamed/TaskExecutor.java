/*
 * Runs background work in order, one task at a time. Runnables passed to execute go through a
 * SerialExecutorImpl over the given ExecutorService, and ExecutorDispatcher wraps that same serial
 * executor. mainHandler posts to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.concurrent.ExecutorService;

public final class TaskExecutor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final MainThreadPoster mainThreadPoster = new MainThreadPoster(2, this);
    public final SerialExecutorImpl serialExecutor;
    public final ExecutorDispatcher taskExecutor;

    public TaskExecutor(ExecutorService executorService) {
        this.serialExecutor = new SerialExecutorImpl(executorService);
        this.taskExecutor = new ExecutorDispatcher(this.serialExecutor);
    }

    public final void execute(Runnable runnable) {
        this.serialExecutor.execute(runnable);
    }
}
