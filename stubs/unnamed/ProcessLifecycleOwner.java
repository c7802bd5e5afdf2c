package unnamed;

import android.os.Handler;

/**
 * Stand-in for lifecycle-process's ProcessLifecycleOwner as its activity callbacks see it: the
 * counts of started and resumed activities, whether pause and stop were already sent, the main
 * handler, the process lifecycle and the delayed-pause task.
 */
public final class ProcessLifecycleOwner {
    public int startedCounter;
    public int resumedCounter;
    // Nothing has started yet, so pause and stop count as already sent.
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final Handler handler;
    public final LifecycleTracker registry = new LifecycleTracker();
    public final Runnable delayedPauseRunnable;

    public ProcessLifecycleOwner(Handler handler, Runnable delayedPauseRunnable) {
        this.handler = handler;
        this.delayedPauseRunnable = delayedPauseRunnable;
    }
}
