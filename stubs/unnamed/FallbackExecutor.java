package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;

/**
 * Stand-in for kotlinx's DefaultExecutor: one daemon thread that runs delayed blocks and resumptions for
 * dispatchers that cannot schedule them themselves.
 */
public final class FallbackExecutor {
    public static final FallbackExecutor INSTANCE = new FallbackExecutor();
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "kotlinx.coroutines.DefaultExecutor");
        thread.setDaemon(true);
        return thread;
    });

    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return new FutureDisposable(this.scheduler.schedule(block, timeMillis, TimeUnit.MILLISECONDS));
    }

    // Resumes the continuation with Unit after the delay; cancelling it cancels the wait.
    public void scheduleResumeAfterDelay(long timeMillis, PendingContinuation continuation) {
        ScheduledFuture future = this.scheduler.schedule(() -> continuation.resumeWith(Unit.INSTANCE), timeMillis, TimeUnit.MILLISECONDS);
        continuation.onCancel(new CancelFutureHandler(0, future));
    }
}
