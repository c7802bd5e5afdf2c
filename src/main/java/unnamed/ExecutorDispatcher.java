/*
 * Runs coroutine blocks on a wrapped Executor, and runs timed work on it too when it is a
 * ScheduledExecutorService. When the executor rejects a task, the Job found in the context is
 * cancelled with a CancellationException whose cause is the rejection. A rejected dispatch still
 * hands its block to IoScheduler, and a rejected or impossible delay is handed to
 * FallbackExecutor, so no work is dropped. Equality and hashing follow the identity of the wrapped
 * executor.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public final class ExecutorDispatcher extends BaseExecutorDispatcher implements DelaySupport {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        Method method = ExecutorReflection.removeOnCancelMethod;
        try {
            ScheduledThreadPoolExecutor pool = null;
            Executor candidate = executor;
            // Only a ScheduledThreadPoolExecutor gets the reflected setter invoked with true; any
            // other executor is left as it is.
            if (candidate instanceof ScheduledThreadPoolExecutor) {
                pool = (ScheduledThreadPoolExecutor) candidate;
            }
            if (pool != null) {
                Method setter = ExecutorReflection.removeOnCancelMethod;
                // The reflected method may be null, in which case nothing is set.
                if (setter != null) {
                    setter.invoke(pool, new Object[]{true});
                }
            }
        } catch (Throwable th) {
            // The policy is optional; failures are ignored.
        }
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        try {
            this.executor.execute(block);
        } catch (RejectedExecutionException e) {
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(e);
            // The Job is looked up under JsonValidators.KIND_TWO; a context without a Job skips
            // cancellation but still reaches the dispatch below.
            Job job = (Job) context.get(JsonValidators.KIND_TWO);
            if (job != null) {
                job.cancel(cancellationException);
            }
            CoroutineDispatcher defaultDispatcher = DispatcherDefaults.DEFAULT;
            // The block is sent to IoScheduler so it still runs even though this executor refused
            // it.
            IoScheduler.INSTANCE.dispatch(context, block);
        }
    }

    @Override
    public final void close() {
        Executor current = this.executor;
        ExecutorService service = null;
        // Only an ExecutorService can be shut down, so for a plain Executor close does nothing.
        if (current instanceof ExecutorService) {
            service = (ExecutorService) current;
        }
        if (service != null) {
            // shutdown refuses new tasks but lets already submitted ones finish; later dispatches
            // then take the rejection path.
            service.shutdown();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only when both wrap the very same executor object, which matches the identity hash
        // below.
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        Executor current = this.executor;
        ScheduledFuture future = null;
        ScheduledExecutorService scheduler = null;
        if (current instanceof ScheduledExecutorService) {
            scheduler = (ScheduledExecutorService) current;
        }
        // future stays null when the executor cannot schedule or rejected the task, and both cases
        // fall through to FallbackExecutor so the timeout still fires.
        if (scheduler != null) {
            try {
                future = scheduler.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                Job job = (Job) context.get(JsonValidators.KIND_TWO);
                if (job != null) {
                    job.cancel(cancellationException);
                }
            }
        }
        if (future != null) {
            return new FutureDisposable(future);
        }
        return FallbackExecutor.INSTANCE.invokeOnTimeout(timeMillis, block, context);
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, PendingContinuation continuation) {
        Executor current = this.executor;
        ScheduledFuture future = null;
        ScheduledExecutorService scheduler = null;
        if (current instanceof ScheduledExecutorService) {
            scheduler = (ScheduledExecutorService) current;
        }
        if (scheduler != null) {
            // The task that the scheduler runs after timeMillis wraps this dispatcher together
            // with the continuation.
            DispatchRunnable resumeTask = new DispatchRunnable(this, 8, continuation);
            CoroutineContext context = continuation.context;
            try {
                future = scheduler.schedule(resumeTask, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                Job job = (Job) context.get(JsonValidators.KIND_TWO);
                if (job != null) {
                    job.cancel(cancellationException);
                }
            }
        }
        // On success the future is attached to the continuation through onCancel. Otherwise
        // FallbackExecutor takes over the whole delay, even after a rejection has already
        // cancelled the Job.
        if (future != null) {
            continuation.onCancel(new CancelFutureHandler(0, future));
        } else {
            FallbackExecutor.INSTANCE.scheduleResumeAfterDelay(timeMillis, continuation);
        }
    }

    @Override
    public final String toString() {
        // Delegates to the executor, so two dispatchers over one executor print the same text.
        return this.executor.toString();
    }
}
