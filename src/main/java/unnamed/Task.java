/*
 * The task is built with the binding and generation saved when the work began, and is then run on
 * the main thread. When it runs, it checks them against the owner's current state before it
 * answers the callback with the result.
 */
package unnamed;

import java.util.Map;

/**
 * Answers a protected operation on the main thread once its work is done, unless the binding went
 * stale meanwhile. Kind 0 answers for PhotoUploadManager, kind 1 for ScanSession.
 */
public final class Task implements Runnable {
    public final Object owner;
    public final Object context;
    public final long generation;
    public final Callback callback;
    public final Map result;
    public final int kind;

    public Task(Object owner, Object context, long generation, Callback callback, Map result, int kind) {
        this.owner = owner;
        this.context = context;
        this.generation = generation;
        this.callback = callback;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PhotoUploadManager manager = (PhotoUploadManager) this.owner;
                // If the binding or its generation has changed since the work started, the result
                // is dropped and reportStalePhoto answers the callback instead.
                if (manager.isCurrent((UploadBinding) this.context, this.generation)) {
                    this.callback.success(this.result);
                } else {
                    PhotoUploadManager.reportStalePhoto(this.callback);
                }
                return;
            }
            // Every kind other than 0 takes the ScanSession path. A stale binding there answers
            // the guided_protected error with no details.
            default: {
                ScanSession session = (ScanSession) this.owner;
                if (session.isCurrent((ScanContext) this.context, this.generation)) {
                    this.callback.success(this.result);
                } else {
                    this.callback.error("guided_protected", "The guided photo could not be read or saved safely. Reload for your current account.", null);
                }
            }
        }
    }
}
