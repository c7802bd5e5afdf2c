package unnamed;

import java.util.Map;

/**
 * Told the discovery preferences' new values when they change (DiscoveryPreferences).
 */
public interface PreferenceChangeSink {
    void emit(Map values);
}
