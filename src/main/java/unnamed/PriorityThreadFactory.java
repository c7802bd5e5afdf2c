package unnamed;

import android.os.StrictMode;

/**
 * Firebase's CustomThreadFactory: its threads run at a process priority, under a StrictMode thread
 * policy when one is set (TaskRunnable kind 26).
 */
public final class PriorityThreadFactory {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityThreadFactory(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
