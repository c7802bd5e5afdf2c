package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A job (kotlinx's JobSupport) as the select copy RegisterSelectForOnJoinFunction uses it: its state, which
 * starts as a new EmptyState that is not active yet, starting it, and the handlers it keeps until it
 * completes. The app uses this merged class in other roles too.
 */
public final class DeferredTask {
    public static final AtomicReferenceFieldUpdater STATE = AtomicReferenceFieldUpdater.newUpdater(DeferredTask.class, Object.class, "_state");
    // Read and written through STATE.
    private volatile Object _state = new EmptyState(false);
    // Handlers registered through PreconditionChecker.registerHandler.
    public final ArrayList handlers = new ArrayList();

    // Makes a new job active: 1 when this call did it, 0 when the job was active already or is past the
    // new state, -1 when the state changed meanwhile and the caller should read it again.
    public final int tryStart(Object state) {
        if (!(state instanceof EmptyState) || ((EmptyState) state).active) {
            return 0;
        }
        return STATE.compareAndSet(this, state, new EmptyState(true)) ? 1 : -1;
    }

    // Job role (BridgeHandler's Job.asListenableFuture): handler is kept with the others until the job
    // completes; it is the handle that disposes of it.
    public final Object invokeOnCompletion(CameraHost handler) {
        handlers.add(handler);
        return handler;
    }
}
