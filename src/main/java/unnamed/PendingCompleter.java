package unnamed;

/**
 * Completes the wait for the next surface release, once (TaskRunnable2's default kind).
 */
public final class PendingCompleter {
    public boolean completed;

    public void complete() {
        completed = true;
    }
}
