package unnamed;

import java.util.HashMap;

/**
 * Tracks the requests in flight against a request cache; TaskRunnable (kind 4) drops from the cache
 * every request whose id is in flight again.
 */
public final class InFlightTracker {
    public final RequestCache cache = new RequestCache();

    // The cached requests by key, under lock.
    public static final class RequestCache {
        public final Object lock = new Object();
        public final HashMap requests = new HashMap();
    }
}
