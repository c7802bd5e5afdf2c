package unnamed;

/**
 * Stand-in for R8-merged runnables, kind selecting the task. Kind 1 is emoji2's delayed font load;
 * emoji2 is not part of this build, so there is nothing to start.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;

    public IndexedRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
