package unnamed;

/**
 * The form of a PKCE code verifier (RFC 7636): 43 to 128 characters of letters, digits and "-._~".
 * The Apple flow hashes its verifier into the challenge only when it has this form.
 */
public final class VerifierFormat {
    public static final PatternMatcher PATTERN = new PatternMatcher("[A-Za-z0-9._~-]{43,128}");

    private VerifierFormat() {
    }
}
