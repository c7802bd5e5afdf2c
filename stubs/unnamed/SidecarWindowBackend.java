package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for androidx.window's SidecarWindowBackend: the process-wide backend over the device's
 * sidecar extension, if any. CacheProvider creates the single instance under lock.
 */
public final class SidecarWindowBackend implements WindowBackend {
    public static volatile SidecarWindowBackend instance;
    public static final ReentrantLock lock = new ReentrantLock();
    public final SidecarCompat windowExtension;

    public SidecarWindowBackend(SidecarCompat windowExtension) {
        this.windowExtension = windowExtension;
    }
}
