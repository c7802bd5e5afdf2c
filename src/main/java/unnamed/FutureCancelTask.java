/*
 * Runs one of two actions on a TaskOwner: kind 0 calls finish(), and any other kind cancels the
 * owner's future, allowing interruption.
 */
package unnamed;

public final class FutureCancelTask implements Runnable {
    public final int kind;
    public final TaskOwner target;

    public FutureCancelTask(TaskOwner target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.finish();
                return;
            default:
                this.target.future.cancel(true);
                return;
        }
    }
}
