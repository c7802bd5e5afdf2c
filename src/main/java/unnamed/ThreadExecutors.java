package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/**
 * The shared executors: mainThread() runs its tasks on the main looper (TaskRunnable2 kind 8).
 */
public final class ThreadExecutors {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadExecutors() {
    }

    public static Executor mainThread() {
        return MAIN::post;
    }
}
