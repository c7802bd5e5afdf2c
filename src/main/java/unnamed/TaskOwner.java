package unnamed;

import java.util.concurrent.Future;

/**
 * CameraX's SurfaceRequest as its posted tasks (SurfaceRequestTask, FutureCancelTask) use it: a request
 * that is finished, or whose future is cancelled, and that is handed to its target. The app
 * (TaskRunnable2) keeps one as the current surface owner.
 */
public final class TaskOwner {
    // The surface future of the request.
    public final Future future;
    public boolean finished;

    public TaskOwner(Future future) {
        this.future = future;
    }

    public void finish() {
        this.finished = true;
    }

    // Hands owner to target.
    public static void dispatch(TaskTarget target, TaskOwner owner) {
        target.onRequest(owner);
    }
}
