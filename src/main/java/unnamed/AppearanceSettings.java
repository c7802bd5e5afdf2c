package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The appearance Dart draws with: the theme mode it chose (system, light or dark) and whether the
 * device is in battery saver, when the app keeps its effects down.
 */
public final class AppearanceSettings {
    public final String themeMode;
    public final boolean powerSave;

    public AppearanceSettings(String themeMode, boolean powerSave) {
        this.themeMode = themeMode;
        this.powerSave = powerSave;
    }

    public Map toMap() {
        LinkedHashMap map = new LinkedHashMap();
        map.put("theme_mode", themeMode);
        map.put("power_save", powerSave);
        return map;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AppearanceSettings settings && themeMode.equals(settings.themeMode)
                && powerSave == settings.powerSave;
    }

    @Override
    public int hashCode() {
        return themeMode.hashCode() * 31 + (powerSave ? 1 : 0);
    }
}
