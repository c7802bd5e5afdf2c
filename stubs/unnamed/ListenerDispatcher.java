package unnamed;

import java.util.List;

/**
 * Stand-in for emoji2's ListenerDispatcher: the callbacks that waited for a load, with its outcome
 * (state, and the error when it failed). Nothing in this build registers such a callback, so
 * running it has no one to tell.
 */
public final class ListenerDispatcher implements Runnable {
    public final List callbacks;
    public final int state;
    public final Throwable error;

    public ListenerDispatcher(List callbacks, int state, Throwable error) {
        this.callbacks = callbacks;
        this.state = state;
        this.error = error;
    }

    @Override
    public void run() {
    }
}
