package unnamed;

import java.util.Iterator;

/**
 * R8-merged small tasks of the photo picker and the guided capture; kind selects which runs.
 * Kind 0: a background removal that has not answered in time (PhotoPicker, request id).
 * Kind 1: the account watch of a guided binding (ScanSession), on the main handler.
 * Kind 2: closing the guided capture streams (ScanSession), on its executor.
 */
public final class TimeoutRunnable implements Runnable {
    public final Object owner;
    public final int requestId;
    public final int kind;

    public TimeoutRunnable(Object owner, int requestId, int kind) {
        this.owner = owner;
        this.requestId = requestId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PhotoPicker picker = (PhotoPicker) this.owner;
                // Only the request that armed this timeout is failed; a newer one keeps running.
                if (!picker.closed && picker.generation == this.requestId && picker.pendingResult != null) {
                    picker.fail("no_foreground", "The background could not be removed. The on-device model may still be downloading. You can use the original photo or try again later.");
                }
                return;
            }
            case 1: {
                ScanSession session = (ScanSession) this.owner;
                session.close();
                // Keeps watching while a binding is open; unbinding removes this task.
                if (session.currentContext != null) {
                    session.mainHandler.postDelayed(this, 500L);
                }
                return;
            }
            default: {
                ScanSession session = (ScanSession) this.owner;
                for (Iterator iterator = session.leases.values().iterator(); iterator.hasNext(); ) {
                    try {
                        ((InputLease) iterator.next()).input.close();
                    } catch (Throwable ignored) {
                    }
                }
                session.leases.clear();
            }
        }
    }
}
