package unnamed;

/**
 * The sign-in provider of an attempt.
 */
public enum AuthProvider {
    GOOGLE,
    APPLE;
}
