package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A session's hold on the camera manager: released once under lock, closing the owner's active
 * camera session (TaskRunnable kind 9).
 */
public final class CameraManagerHandle {
    public final Object lock = new Object();
    public final Owner owner;
    public boolean released;

    public CameraManagerHandle(Owner owner) {
        this.owner = owner;
    }

    // The camera manager: its active camera session, if any.
    public static final class Owner {
        public final AtomicReference activeSession = new AtomicReference();
    }
}
