package unnamed;

import java.util.Map;

/** Reads a notification route from its extra's entries. */
public final class RouteParser {
    private RouteParser() {
    }

    // Exactly the route keys, each a non-blank string of at most 128 chars; anything else is not a
    // route (null).
    public static NotificationRoute parse(Map entries) {
        if (!entries.keySet().equals(NotificationRoute.ROUTE_KEYS)) {
            return null;
        }
        for (Object value : entries.values()) {
            if (!(value instanceof String) || PathUtils.isBlank((String) value) || ((String) value).length() > 128) {
                return null;
            }
        }
        return new NotificationRoute((String) entries.get("category"), (String) entries.get("id"));
    }
}
