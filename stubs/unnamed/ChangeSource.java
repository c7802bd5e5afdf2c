package unnamed;

/**
 * Stand-in for WorkManager's WorkGenerationalId, the work an execution change is about; only its
 * type is used.
 */
public final class ChangeSource {

    // The id of the work spec (DispatchTask, TaskRunnable2).
    public String value;
}
