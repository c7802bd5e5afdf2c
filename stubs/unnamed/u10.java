package unnamed;

/**
 * Stand-in for CameraX's processing executor owner, under its R8 name: a is its processor node; b(task, onFailure) runs a task.
 */
public final class u10 {
    public u01 a;

    public void b(Runnable task, Runnable onFailure) {
        task.run();
    }
}
