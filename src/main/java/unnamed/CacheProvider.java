package unnamed;

import android.content.Context;

import java.math.BigInteger;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Hands out SettingsStore instances. All of them share one window backend, and that backend is
 * created at most once per process.
 */
public final class CacheProvider {

    public static final CacheProvider INSTANCE = new CacheProvider();
    public static final LazyValue lazyHolder;

    public static final Params dispatcher;

    static {
        ClassLookup.of(WindowInfoTracker.class).getName();
        lazyHolder = new LazyValue(ExtensionBackendFactory.DEFAULT);
        dispatcher = Params.DEFAULT;
    }

    /**
     * The holder comes from lazyHolder first. Only when that yields null is the shared SidecarWindowBackend
     * built or reused.
     */
    public static SettingsStore createCache(Context context) {
        // Fails fast with NullPointerException when context is null.
        context.getClass();
        WindowBackend holder = (WindowBackend) lazyHolder.get();
        if (holder == null) {
            SidecarWindowBackend cache = SidecarWindowBackend.instance;
            if (SidecarWindowBackend.instance == null) {
                ReentrantLock reentrantLock = SidecarWindowBackend.lock;
                reentrantLock.lock();
                try {
                    // Checked again after taking the lock, so two racing threads cannot both build
                    // SidecarWindowBackend.instance.
                    if (SidecarWindowBackend.instance == null) {
                        SidecarCompat sidecarCompat = null;
                        // The sidecar is only used from the minimum version on.
                        try {
                            Version version = SidecarVersion.current();
                            if (version != null) {
                                Version minimum = Version.MINIMUM;
                                minimum.getClass();
                                Object current = version.number.getValue();
                                current.getClass();
                                BigInteger currentNumber = (BigInteger) current;
                                Object required = minimum.number.getValue();
                                required.getClass();
                                if (currentNumber.compareTo((BigInteger) required) >= 0) {
                                    SidecarCompat sidecar = new SidecarCompat(context);
                                    // A SidecarCompat that reports itself unavailable is dropped and
                                    // not stored.
                                    if (sidecar.isAvailable()) {
                                        sidecarCompat = sidecar;
                                    }
                                }
                            }
                        } catch (Throwable th) {
                        }
                        // Any failure while reading the version or probing the sidecar leaves
                        // sidecarCompat null. The backend is still created, just without a
                        // sidecar.
                        SidecarWindowBackend.instance = new SidecarWindowBackend(sidecarCompat);
                    }
                } finally {
                    reentrantLock.unlock();
                }
            }
            holder = SidecarWindowBackend.instance;
            holder.getClass();
        }
        Object defaultSerializer = SettingsStore.DEFAULT_VALUE;
        int limit = CacheLimits.LIMIT;
        SettingsStore settingsStore = new SettingsStore(holder);
        Params defaultCurrency = dispatcher;
        defaultCurrency.getClass();
        return settingsStore;
    }
}
