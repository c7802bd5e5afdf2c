package unnamed;

import java.util.HashSet;
import java.util.Set;
import kotlinx.coroutines.Job;

/**
 * Stand-in for camera-pipe-integration's UseCaseSurfaceManager as a camera's close
 * (BackgroundTaskCoroutine kind 15) stops it: under lock, the setup job, the tracker of surfaces in
 * use, the active session and the signal that the stop has finished.
 */
public final class UseCaseSurfaceManager {
    public final Object lock = new Object();
    public final SessionTracker sessionTracker = new SessionTracker();
    public Job setupJob;
    public Object activeSession;
    public CompletableSignal stopSignal;

    // Completes the stop once no surface is in use any more.
    public void finishStopIfIdle() {
        if (this.stopSignal != null && this.sessionTracker.inUse.isEmpty()) {
            this.stopSignal.complete();
        }
    }

    /**
     * The surfaces in use.
     */
    public static final class SessionTracker {
        public final Set<Object> inUse = new HashSet<>();

        // Forgets every surface in use.
        public void reset() {
            this.inUse.clear();
        }
    }
}
