package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Play Core's remote-call task: a runnable that makes one service call, with the task
 * source that the call's outcome completes.
 */
public abstract class RemoteTask implements Runnable {
    public final TaskCompletionSource task;

    public RemoteTask(TaskCompletionSource task) {
        this.task = task;
    }
}
