/*
 * Ties one camera's component set to a reference-counted lifecycle guard and to a single running
 * session job at a time. The constructor wraps the host callback in the guard's task and launches
 * a background coroutine in the controller scope. Callers take a lease with acquireLease, which
 * returns null once the guard is closed. switchSession then stops the previous session and either
 * starts the new one with that lease or hands the lease back if the new session is already closed.
 * close shuts the guard before the components.
 */
package unnamed;

import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class ActiveCameraController {

    public final CameraComponents cameraComponent;
    public final Set cameraIds;
    public final LifecycleGuard useCaseLifecycle;
    public ActiveJob activeSession;

    public ActiveCameraController(CameraComponents useCaseManager, Set cameraIds, CoroutineScope controllerScope, CameraHost hostCallback) {
        useCaseManager.getClass();
        controllerScope.getClass();
        this.cameraComponent = useCaseManager;
        this.cameraIds = cameraIds;
        this.useCaseLifecycle = new LifecycleGuard(controllerScope, new DispatchingTask(hostCallback, 0, this));
        CoroutineLauncher.launch(controllerScope, null, new BackgroundTaskCoroutine(this, null, 0), 3);
    }


    public final CameraLease acquireLease() {
        LifecycleGuard lifecycle = this.useCaseLifecycle;
        Object lock = lifecycle.lock;
        synchronized (lock) {
            if (lifecycle.closed) return null;
            // The count is raised under the guard's lock, so two racing callers cannot both see
            // refCount 1.
            lifecycle.refCount += 1;
            // The first lease cancels any pending shutdown
            if (lifecycle.refCount == 1) {
                Job pending = (Job) lifecycle.pendingJob;
                if (pending != null) pending.cancel(null);
                // The field is cleared after cancelling, so a later first lease finds nothing left
                // to cancel.
                lifecycle.pendingJob = null;
            }
        }
        // The lease is built outside the lock and refers to the guard, not to this controller.
        return new CameraLease(lifecycle);
    }

    /**
     * Runs a suspend block on the components' dispatcher and returns COROUTINE_SUSPENDED while the
     * call is pending; otherwise it returns Unit, whatever the block produced.
     */
    public final Object awaitRelease(ContinuationBase continuation) {
        SuspendedBlock suspender = new SuspendedBlock(2, null, 1);
        Object result = SuspendHelpers.runWith(cameraComponent.dispatcher, suspender, continuation);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != suspended)
            result = unit;
        return result == suspended ? result : unit;
    }

    public final void close() {
        this.useCaseLifecycle.close();
        this.cameraComponent.close();
    }

    public final Unit switchSession(ActiveJob newSession, CameraLease lease) {
        Unit unit = Unit.INSTANCE;
        // The field is swapped first, so the previous session is stopped even when the new one
        // turns out to be closed below.
        ActiveJob previous = this.activeSession;
        this.activeSession = newSession;
        if (previous != null) {
            previous.stop(null);
        }

        CoroutineDispatcher dispatcher = this.cameraComponent.dispatcher;
        Object lock = newSession.lock;
        // closed is checked and job and lease are stored under the session's own lock, so a closed
        // session gets no job and the lease is not left held.
        synchronized (lock) {
            if (newSession.closed) {
                lease.release();
            } else {
                newSession.job = CoroutineLauncher.launch(newSession.scope, null, new CameraSuspendTask(dispatcher, newSession, null, 24), 3);
                newSession.lease = lease;
            }
            return unit;
        }
    }

    @Override
    public final String toString() {
        String id = String.valueOf(CameraIdValue.describe(this.cameraComponent.camera));
        int hash = this.hashCode();
        Radix.check(16);
        // For example, an identity hash of 26 gives "ActiveCamera(cameraId=...)@1a".
        String hexHash = Integer.toString(hash, 16);
        hexHash.getClass();
        return "ActiveCamera(cameraId=" + id + ")@" + hexHash;
    }
}
