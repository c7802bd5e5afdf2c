package unnamed;

/**
 * The check of the discovery preferences (DiscoveryPreferences): a value is taken for a known
 * setting only when it is a String.
 */
public final class PreferenceValidator {
    private PreferenceValidator() {
    }

    public static boolean isAllowed(Object value, String name) {
        return DiscoveryPreferences.DEFAULT_VALUES.containsKey(name) && value instanceof String;
    }
}
