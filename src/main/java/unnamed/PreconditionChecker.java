package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * The job helpers of kotlinx's Job.kt that the library copies call (the app also logs this class by name).
 */
public final class PreconditionChecker {
    private PreconditionChecker() {
    }

    // Registers handler for the job's completion. A job that has completed already runs it at once when
    // invokeImmediately is set; otherwise the job keeps it, and disposing the handle takes it back.
    public static DisposableHandle registerHandler(DeferredTask job, boolean invokeImmediately, SelectJoinHandler handler) {
        if (!(DeferredTask.STATE.get(job) instanceof IncompleteState)) {
            if (invokeImmediately) {
                handler.invoke(null);
            }
            return () -> {
            };
        }
        job.handlers.add(handler);
        return () -> job.handlers.remove(handler);
    }

    // A new job for a scope whose context has none (kotlinx's Job()); CoroutineScopesKt names it so.
    public static Job defaultDispatcher() {
        return JobKt.Job(null);
    }
}
