package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Where a tapped price alert leads in the app: the alert's category and id, as the alert's tap
 * metadata put them into the notification's route extra (ROUTE_KEYS, every value a string).
 */
public final class NotificationRoute {
    public static final Set ROUTE_KEYS = SetConversions.toSet(java.util.Arrays.asList("category", "id"));

    public final String category;
    public final String id;

    public NotificationRoute(String category, String id) {
        this.category = category;
        this.id = id;
    }

    public Map toMap() {
        LinkedHashMap out = new LinkedHashMap();
        out.put("category", category);
        out.put("id", id);
        return out;
    }
}
