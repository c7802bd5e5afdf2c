package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Stand-in for camera-pipe's virtual camera state: the session that runs on an active camera
 * (ActiveCameraController.switchSession), with its job and the camera lease it holds, guarded by
 * lock.
 */
public final class ActiveJob {
    public final Object lock = new Object();
    public final CoroutineScope scope;
    public boolean closed;
    public Job job;
    public CameraLease lease;
    // Runs blocks within the session (CameraWarmupCoroutine).
    public SessionRunner runner;

    public ActiveJob(CoroutineScope scope) {
        this.scope = scope;
    }

    // Closes the session: its job is cancelled with cause and its lease given back.
    public void stop(CancellationException cause) {
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }
            this.closed = true;
            if (this.job != null) {
                this.job.cancel(cause);
            }
            if (this.lease != null) {
                this.lease.release();
            }
        }
    }
}
