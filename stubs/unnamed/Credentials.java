package unnamed;

/**
 * Stand-in for the credentials a NativeLibEntry carries (SessionConfig casts them); only its type
 * is used.
 */
public final class Credentials {
}
