package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for androidx.window's SidecarWindowBackend: the process-wide backend over the device's
 * sidecar extension, if any. CacheProvider creates the single instance under lock.
 */
public final class CacheHolder implements CacheEntry {
    public static volatile CacheHolder instance;
    public static final ReentrantLock lock = new ReentrantLock();
    public final LocalCache localCache;

    public CacheHolder(LocalCache localCache) {
        this.localCache = localCache;
    }
}
