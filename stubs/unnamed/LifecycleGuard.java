package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Stand-in for camera-pipe's reference-counted lifecycle of an active camera (ActiveCameraController):
 * leases raise refCount under lock, and closing ends it for good. pendingJob is the shutdown waiting
 * for the count to stay at zero; onIdle is the close request it would send.
 */
public final class LifecycleGuard {
    public final Object lock = new Object();
    public final CoroutineScope scope;
    public final Object onIdle;
    public boolean closed;
    public int refCount;
    public Job pendingJob;

    public LifecycleGuard(CoroutineScope scope, Object onIdle) {
        this.scope = scope;
        this.onIdle = onIdle;
    }

    // Closes the lifecycle; a pending shutdown is cancelled.
    public void close() {
        synchronized (this.lock) {
            this.closed = true;
            if (this.pendingJob != null) {
                this.pendingJob.cancel(null);
                this.pendingJob = null;
            }
        }
    }
}
