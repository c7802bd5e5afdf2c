package unnamed;

/**
 * What a sign-in attempt is for: logging in, or linking a Google account to the signed-in one.
 */
public enum AuthIntent {
    LOGIN,
    LINK;
}
