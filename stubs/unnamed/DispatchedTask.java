package unnamed;

/**
 * Stand-in for the merged runnables of Firebase's delegating scheduled executor that run a
 * scheduled task on the delegate (one kind for each way of scheduling). The scheduled future's
 * completer is kept; nothing here completes it.
 */
public final class DispatchedTask implements Runnable {
    public final Runnable task;
    public final EditTransaction completer;
    public final int kind;

    public DispatchedTask(Runnable task, EditTransaction completer, int kind) {
        this.task = task;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}
