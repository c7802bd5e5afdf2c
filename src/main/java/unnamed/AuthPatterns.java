package unnamed;

/** The patterns that sign-in values must match before the app uses them. */
public final class AuthPatterns {
    /**
     * An Apple web-auth transaction id as it comes back in the return URL's query: URL-safe
     * characters only, at most 128 of them (the attempt-id limit of SharedAuthHost).
     */
    public static final AuthUrlMatcher TRANSACTION_ID = new AuthUrlMatcher("[A-Za-z0-9_-]{1,128}");

    private AuthPatterns() {
    }
}
