/*
 * Lazily created singleton using double-checked locking. The volatile field makes a fully
 * constructed instance visible to threads that skip the lock. The second null check inside the
 * lock stops two threads from each creating one.
 */
package unnamed;

public final class LazyInstanceHolder extends BaseExecutor {
    public static final DefaultRegistry defaultRegistry = new DefaultRegistry(0);
    public static volatile LazyInstanceHolder instance;
    public final MainThreadExecutor registry = new MainThreadExecutor();

    public static LazyInstanceHolder getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (LazyInstanceHolder.class) {
            if (instance == null) {
                instance = new LazyInstanceHolder();
            }
        }
        return instance;
    }
}
