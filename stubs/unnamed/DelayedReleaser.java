package unnamed;

import kotlinx.coroutines.Job;

/**
 * Stand-in for the resource that BackgroundTaskCoroutine (kind 17) releases a second after it was
 * last let go: under lock, whether it is released, how many still hold it, the pending release job
 * and the ReleaseAction to run.
 */
public final class DelayedReleaser {
    public final Object lock = new Object();
    public final Object releaseAction;
    public boolean released;
    public int activeCount;
    public Job pendingJob;

    public DelayedReleaser(Object releaseAction) {
        this.releaseAction = releaseAction;
    }
}
