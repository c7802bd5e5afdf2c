package unnamed;

import java.util.LinkedHashMap;

/**
 * The Collectr share requests in flight, by request id: BridgeHandler registers one before it starts
 * CollectrShowcaseActivity, the activity (DispatchingTask kind 4) writes its result only while its id
 * is registered, and DiagnosticShareController removes the id when the request ends.
 */
public final class RequestIdRegistry {
    public static final LinkedHashMap pending = new LinkedHashMap();

    private RequestIdRegistry() {
    }

    public static boolean isRegistered(String requestId) {
        return pending.containsKey(requestId);
    }
}
