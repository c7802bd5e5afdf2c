package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase's delegating scheduled executor: scheduled work is handed on to the
 * executor it delegates to.
 */
public final class DispatchQueue {
    public final Executor executor;

    public DispatchQueue(Executor executor) {
        this.executor = executor;
    }
}
