package unnamed;

/**
 * Stand-in for what a CameraX surface request is handed to (TaskOwner.dispatch).
 */
public interface TaskTarget {
    void onRequest(TaskOwner owner);
}
