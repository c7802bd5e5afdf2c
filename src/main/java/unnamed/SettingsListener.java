package unnamed;

import java.util.Map;

/**
 * Told the catalog preferences' new values when they change (SearchPreferences).
 */
public interface SettingsListener {
    void onSettingsChanged(Map values);
}
