package unnamed;

/**
 * A sign-in failure with the code that goes back to Dart (auth_stale, auth_pending, auth_cancelled,
 * auth_unavailable, auth_failed): the Apple backend's answers (AppleAuthClient) and the Apple flow's
 * polling (DispatchTask) throw it.
 */
public final class AuthException extends Exception {
    public final String code;

    public AuthException(String code) {
        super(code);
        this.code = code;
    }
}
