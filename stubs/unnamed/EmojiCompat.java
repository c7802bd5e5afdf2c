package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Stand-in for emoji2's EmojiCompat as its metadata loader callback uses it: the config options,
 * the lock over the load state, the state (1 loaded, 2 failed), the callbacks waiting for the
 * load, and the main-thread handler they are told on.
 */
public final class EmojiCompat {
    public final Object options;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public int state;
    public final ArrayList pending = new ArrayList();
    public final Handler handler;

    public EmojiCompat(Object options, Handler handler) {
        this.options = options;
        this.handler = handler;
    }

    // Marks the load failed and tells the waiting callbacks on the main thread.
    public void dispatchError(Throwable error) {
        ArrayList callbacks = new ArrayList();
        lock.writeLock().lock();
        try {
            state = 2;
            callbacks.addAll(pending);
            pending.clear();
        } finally {
            lock.writeLock().unlock();
        }
        handler.post(new ListenerDispatcher(callbacks, state, error));
    }
}
