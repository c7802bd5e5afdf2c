package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Stand-in for kotlinx's EventLoopImplBase as DelayedTask reads it: whether the loop has completed (1)
 * or not (0).
 */
public class TaskEventLoop {
    public static final AtomicIntegerFieldUpdater IS_COMPLETED = AtomicIntegerFieldUpdater.newUpdater(TaskEventLoop.class, "_isCompleted");
    // Read and written through IS_COMPLETED.
    private volatile int _isCompleted;
}
