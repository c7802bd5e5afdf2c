package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Stand-in for WorkManager's CoroutineWorker as the copy of its startWork body (BackgroundTaskCoroutine
 * kind 7) reads it. The real class in work-runtime here no longer has the future that this copy sets,
 * so the copy reads this one: future is what startWork hands out, and doWork the worker's suspending
 * work, with the continuation passed explicitly (typed Object, as in AwaitableJob).
 */
public abstract class CoroutineWorker {
    public final SettableFuture<ListenableWorker.Result> future = SettableFuture.create();

    // The work's result, or COROUTINE_SUSPENDED.
    public abstract Object doWork(Object continuation);
}
