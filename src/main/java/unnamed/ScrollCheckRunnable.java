package unnamed;

/**
 * The account watch of a controller while it has work open for one account: it runs on the main
 * handler, drops the work when the signed-in account changed, and otherwise looks again every 500 ms.
 * kind 0 watches the binder-photo binding (PhotoUploadManager), kind 1 a running Collectr capture
 * (DiagnosticShareController).
 */
public final class ScrollCheckRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public ScrollCheckRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 0) {
            PhotoUploadManager manager = (PhotoUploadManager) owner;
            manager.checkAccountChanged();
            // Keeps watching while a binding is open; unbinding removes this task.
            if (manager.currentRequest != null) {
                manager.mainHandler.postDelayed(this, 500L);
            }
            return;
        }
        DiagnosticShareController controller = (DiagnosticShareController) owner;
        // Nothing is waiting once the capture was answered or cleared.
        if (controller.finished || controller.pendingCallback == null) {
            return;
        }
        if (!Equality.areEqual(controller.diagnosticName, controller.stateSupplier.get())) {
            controller.cancel();
            return;
        }
        controller.mainHandler.postDelayed(this, 500L);
    }
}
