package unnamed;

import android.content.Context;

import java.math.BigInteger;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Hands out SettingsStore instances. All of them share one cache holder, and that holder is
 * created at most once per process.
 */
public final class CacheProvider {

    public static final CacheProvider INSTANCE = new CacheProvider();
    public static final LazyValue lazyHolder;

    public static final Params dispatcher;

    static {
        ClassLookup.of(CacheKey.class).getName();
        lazyHolder = new LazyValue(CacheFactory.DEFAULT);
        dispatcher = Params.DEFAULT;
    }

    /**
     * The holder comes from lazyHolder first. Only when that yields null is the shared CacheHolder
     * built or reused.
     */
    public static SettingsStore createCache(Context context) {
        // Fails fast with NullPointerException when context is null.
        context.getClass();
        CacheEntry holder = (CacheEntry) lazyHolder.get();
        if (holder == null) {
            CacheHolder cache = CacheHolder.instance;
            if (CacheHolder.instance == null) {
                ReentrantLock reentrantLock = CacheHolder.lock;
                reentrantLock.lock();
                try {
                    // Checked again after taking the lock, so two racing threads cannot both build
                    // CacheHolder.instance.
                    if (CacheHolder.instance == null) {
                        LocalCache localCache = null;
                        // The local cache is only used from the minimum config version on.
                        try {
                            ConfigVersion version = ConfigSource.current();
                            if (version != null) {
                                ConfigVersion minimum = ConfigVersion.MINIMUM;
                                minimum.getClass();
                                Object current = version.number.getValue();
                                current.getClass();
                                BigInteger currentNumber = (BigInteger) current;
                                Object required = minimum.number.getValue();
                                required.getClass();
                                if (currentNumber.compareTo((BigInteger) required) >= 0) {
                                    LocalCache lc = new LocalCache(context);
                                    // A LocalCache that reports itself unavailable is dropped and
                                    // not stored.
                                    if (lc.isAvailable()) {
                                        localCache = lc;
                                    }
                                }
                            }
                        } catch (Throwable th) {
                        }
                        // Any failure while reading the version or probing the cache leaves
                        // localCache null. The holder is still created, just without a local
                        // cache.
                        CacheHolder.instance = new CacheHolder(localCache);
                    }
                } finally {
                    reentrantLock.unlock();
                }
            }
            holder = CacheHolder.instance;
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
