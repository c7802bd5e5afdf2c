package unnamed;

/**
 * Stand-in for CameraX's CameraXExecutors, under its R8 name: a() is the direct executor.
 */
public final class ct2 {
    private ct2() {
    }

    public static java.util.concurrent.Executor a() {
        return Runnable::run;
    }
}
