package unnamed;

public final class DispatchRunnable
implements Runnable {
    public final int kind;
    public final DispatchQueue executor;
    public final Runnable task;
    public final EditTransaction callback;

    public DispatchRunnable(DispatchQueue queue, Runnable runnable, EditTransaction editTransaction, int n) {
        this.kind = n;
        this.executor = queue;
        this.task = runnable;
        this.callback = editTransaction;
    }

    @Override
    public final void run() {
        int n = this.kind;
        EditTransaction editTransaction = this.callback;
        Runnable runnable = this.task;
        DispatchQueue queue = this.executor;
        switch (n) {
            case 0: {
                queue.executor.execute(new DispatchedTask(runnable, editTransaction, 0));
                return;
            }
            case 1: {
                queue.executor.execute(new DispatchedTask(runnable, editTransaction, 2));
                return;
            }
            default: {
                queue.executor.execute(new DispatchedTask(runnable, editTransaction, 1));
                return;
            }
        }
    }
}
