package unnamed;

import java.util.Map;

/**
 * Answers a finished Collectr import on the main thread (kind 0): the waiting reply gets the result,
 * but only while the controller still waits for this same capture (open, same generation, same
 * capture id); a cancelled or replaced capture drops it.
 */
public final class ImportSucceeded implements Runnable {
    public final int kind;
    public final DiagnosticShareController controller;
    public final int generation;
    public final Map result;
    public final String captureId;

    public ImportSucceeded(DiagnosticShareController controller, int generation, Map result, String captureId, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.generation = generation;
        this.result = result;
        this.captureId = captureId;
    }

    @Override
    public void run() {
        if (controller.finished || controller.generation != generation || !Equality.areEqual(controller.captureId, captureId)) {
            return;
        }
        Callback callback = controller.pendingCallback;
        // Detached before clearState, so the reply is sent once.
        controller.pendingCallback = null;
        controller.clearState();
        if (callback != null) {
            callback.success(result);
        }
    }
}
