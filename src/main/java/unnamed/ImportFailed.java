package unnamed;

/**
 * Answers a failed Collectr import on the main thread (kind 0) with "unavailable" and the failure's
 * message, under the same checks as ImportSucceeded.
 */
public final class ImportFailed implements Runnable {
    public final int kind;
    public final DiagnosticShareController controller;
    public final int generation;
    public final Exception error;

    public ImportFailed(DiagnosticShareController controller, int generation, Exception error, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.generation = generation;
        this.error = error;
    }

    @Override
    public void run() {
        if (controller.finished || controller.generation != generation) {
            return;
        }
        Callback callback = controller.pendingCallback;
        controller.pendingCallback = null;
        controller.clearState();
        if (callback != null) {
            String message = error.getMessage();
            callback.error("unavailable", message != null ? message : "This Collectr source could not be opened.", null);
        }
    }
}
