package unnamed;

/**
 * What RequestIdRegistry keeps for a Collectr capture in flight: the controller and the generation
 * the capture was started in. run() cancels that capture while it is still the running one.
 */
public final class CallbackTaskHolder implements Runnable {
    public final DiagnosticShareController controller;
    public final int generation;

    public CallbackTaskHolder(DiagnosticShareController controller, int generation) {
        this.controller = controller;
        this.generation = generation;
    }

    @Override
    public final void run() {
        if (controller.generation == generation) {
            controller.cancel();
        }
    }
}
