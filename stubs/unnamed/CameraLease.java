package unnamed;

/**
 * Stand-in for camera-pipe's lease token of an active camera: taken with the lifecycle's count raised
 * (ActiveCameraController.acquireLease), and released once.
 */
public final class CameraLease {
    public final LifecycleGuard lifecycle;
    public boolean released;

    public CameraLease(LifecycleGuard lifecycle) {
        this.lifecycle = lifecycle;
    }

    // Gives the lease back: the lifecycle's count goes down by one, the first time only.
    public void release() {
        synchronized (this.lifecycle.lock) {
            if (this.released) {
                return;
            }
            this.released = true;
            this.lifecycle.refCount -= 1;
        }
    }
}
