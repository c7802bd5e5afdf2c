package unnamed;

/**
 * Stand-in for Play services' API client settings (GoogleApi.Settings); only the default is used.
 */
public final class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();
}
