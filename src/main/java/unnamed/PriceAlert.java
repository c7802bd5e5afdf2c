package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A price alert as a push message carries it in its data: the alert's category and id. Its tap
 * metadata becomes the notification's route (NotificationRoute); "kind" names the action.
 */
public final class PriceAlert {
    public final String category;
    public final String id;

    public PriceAlert(String category, String id) {
        this.category = category;
        this.id = id;
    }

    // The alert in a message's data, or null when the data is not a price alert.
    public static PriceAlert fromData(Map data) {
        Object category = data.get("category");
        Object id = data.get("id");
        if (!(category instanceof String) || !(id instanceof String)) {
            return null;
        }
        LinkedHashMap route = new LinkedHashMap();
        route.put("category", category);
        route.put("id", id);
        // Only what a route can carry is accepted, so every shown alert can be opened.
        return RouteParser.parse(route) != null ? new PriceAlert((String) category, (String) id) : null;
    }

    public Map actionMetadata(String action) {
        LinkedHashMap out = new LinkedHashMap();
        out.put("kind", action);
        out.put("category", category);
        out.put("id", id);
        return out;
    }
}
