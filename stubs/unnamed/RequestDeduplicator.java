package unnamed;

import androidx.collection.ArrayMap;

/**
 * Stand-in for Firebase Messaging's RequestDeduplicator: tokenRequests maps requests to their tasks.
 */
public final class RequestDeduplicator {
    public final ArrayMap tokenRequests = new ArrayMap();
}
