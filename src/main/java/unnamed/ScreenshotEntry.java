package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** One picked screenshot as Dart receives it: its position in the pick and its bytes. */
public final class ScreenshotEntry {
    private ScreenshotEntry() {
    }

    public static Map create(int index, byte[] bytes) {
        LinkedHashMap entry = new LinkedHashMap();
        entry.put("index", index);
        entry.put("bytes", bytes);
        return entry;
    }
}
