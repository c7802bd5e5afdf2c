package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public final class TaskExecutor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Scheduler mainThreadPoster = new Scheduler(2, this);
    public final SerialExecutor serialExecutor;
    public final ExecutorDispatcher taskExecutor;

    public TaskExecutor(ExecutorService executorService) {
        this.serialExecutor = new SerialExecutor(executorService);
        this.taskExecutor = new ExecutorDispatcher(this.serialExecutor);
    }

    public final void execute(Runnable runnable) {
        this.serialExecutor.execute(runnable);
    }
}
