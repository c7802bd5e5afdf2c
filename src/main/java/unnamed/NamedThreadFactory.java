package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * An R8-merged thread factory; kind selects whose threads it makes. Kind 1 makes arch-core's
 * DefaultTaskExecutor disk-IO threads (MainThreadExecutor); JsonValidators (the app) uses kind 2.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable task) {
        return new Thread(task);
    }
}
