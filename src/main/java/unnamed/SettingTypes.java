package unnamed;

/**
 * The type check of the catalog preferences (SearchPreferences): a value is taken for a known
 * setting only when it has that setting's type (a Boolean for grayscale_unowned, a String for the
 * others).
 */
public final class SettingTypes {
    private SettingTypes() {
    }

    public static boolean matches(Object value, String name) {
        Object defaultValue = SearchPreferences.defaultValues.get(name);
        if (defaultValue == null) {
            return false;
        }
        return defaultValue instanceof Boolean ? value instanceof Boolean : value instanceof String;
    }
}
