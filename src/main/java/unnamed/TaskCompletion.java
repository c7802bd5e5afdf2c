package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Play services' TaskCompletionSource as FirebaseMessagingService's intent handling uses it: finished
 * once the intent has been handled (DispatchTask kind 20).
 */
public final class TaskCompletion {
    public final TaskCompletionSource source = new TaskCompletionSource();

    public void finish(Object result) {
        source.trySetResult(result);
    }
}
