package unnamed;

/**
 * Stand-in for the settings a NativeLibEntry carries (SessionConfig casts them); only its type is
 * used.
 */
public final class AppSettings {
}
